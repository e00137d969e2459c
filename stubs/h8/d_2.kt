// kotlin-reflect's DescriptorUtils under its scrambled name: the stand-in in resolve.
package h8

typealias d_2 = resolve.DescriptorUtils
