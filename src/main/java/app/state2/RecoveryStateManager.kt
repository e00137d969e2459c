package app.state2

import android.os.Handler

/** Where recovery operations' state messages go ([RemoveRecoveryOperation] among them). */
class RecoveryStateManager(@JvmField val handler: Handler)
