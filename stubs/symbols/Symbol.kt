// kotlin-metadata's KmClassifier (a type's class, type parameter or type alias) under a bare name.
package symbols

typealias Symbol = kotlin.metadata.KmClassifier
