package stasis.client_android.activities.fragments

import androidx.fragment.app.Fragment

/** The home screen. */
class HomeFragment : Fragment()
