package stasis.client_android.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.BackupStateObserver
import app.ui.binding.HomeBindingBase
import backup.DatasetBackupAction
import stasis.client.android.R
import stasis.client_android.lib.model.server.datasets.DatasetDefinition

/** The first screen: the last backup, the last operation and the start-backup button. */
class HomeFragment : Fragment() {
    /** The device's dataset definitions; the start-backup button shows while there is one. */
    val definitions = MutableLiveData<List<DatasetDefinition>>()

    /** What the start-backup button runs; set by whoever provides the backup engine. */
    var backupAction: DatasetBackupAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: HomeBindingBase = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        definitions.observe(viewLifecycleOwner, BackupStateObserver(this, binding, backupAction, 0))
        return binding.root
    }
}
