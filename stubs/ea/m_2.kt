// Stand-in for okio's GzipSource under its scrambled name.
package ea

typealias m_2 = okio.GzipSource
