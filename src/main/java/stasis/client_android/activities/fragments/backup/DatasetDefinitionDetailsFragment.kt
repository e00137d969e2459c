package stasis.client_android.activities.fragments.backup

import androidx.fragment.app.Fragment

/** The screen of one dataset definition. */
class DatasetDefinitionDetailsFragment : Fragment()
