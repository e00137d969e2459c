package app.store

import app.model.OperationState
import app.serialization.IoContext
import java.nio.file.Path
import java.util.UUID

/** The store of operation states: one file per operation in [directory]. */
class OperationStateStore(directory: Path, codec: IoContext) :
    Repository<UUID, OperationState> by FileRepository(directory, codec)
