package app.operations

import app.model.RequestState
import app.state.OperationManagers

/** The operations screen's actions: events go to [requestState], removals to the state [managers]. */
class OperationActions(@JvmField val requestState: RequestState, @JvmField val managers: OperationManagers)
