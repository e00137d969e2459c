// kotlin-metadata's KmFlexibleTypeUpperBound under the name KmTypeImpl's copy uses for it.
package app.model

typealias EvaluatorKmTypeExtension = kotlin.metadata.KmFlexibleTypeUpperBound
