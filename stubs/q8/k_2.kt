// Stand-in for kotlin-reflect's StorageManager under its scrambled name: nothing is read from it.
package q8

interface k_2
