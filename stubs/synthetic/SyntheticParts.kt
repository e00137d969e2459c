/** Stand-in for kotlin-reflect's SyntheticJavaPartsProvider under a bare package: the empty provider, which generates no nested classes. */
package synthetic

class SyntheticParts
