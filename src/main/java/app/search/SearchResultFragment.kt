package app.search

import androidx.fragment.app.Fragment

/** A search result's screen, whose context menu copies definition and entry ids. */
open class SearchResultFragment : Fragment()
