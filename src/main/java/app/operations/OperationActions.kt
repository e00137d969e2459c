package app.operations

import app.model.RequestState
import app.state2.StorageService

/** The operations screen's actions: events go to [requestState], removals to [storageService]'s managers. */
class OperationActions(@JvmField val requestState: RequestState, @JvmField val storageService: StorageService)
