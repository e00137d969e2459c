package util

/** A box that hands a value (a scan's settings) from one flow stage to the next. */
class Holder(@JvmField val value: Any?)
