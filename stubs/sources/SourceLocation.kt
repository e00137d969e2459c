/** Stand-in for kotlin-reflect's source element of a binary class under a bare package. */
package sources

class SourceLocation
