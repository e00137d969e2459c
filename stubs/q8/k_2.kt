// kotlin-reflect's StorageManager under its scrambled name: the stand-in in storage.
package q8

typealias k_2 = storage.StorageManager
