package pipeline

/** The flow of entities a backup pipeline stage hands on. */
typealias EntityFlow = kotlinx.coroutines.flow.Flow<Any?>
