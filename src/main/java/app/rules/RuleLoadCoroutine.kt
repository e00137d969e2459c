/*
 * Runs a RuleLoadTask on the IO dispatcher with the session and file system, then posts its result
 * to the target LiveData.
 */
package app.rules

import androidx.lifecycle.MutableLiveData
import java.nio.file.FileSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RuleLoadCoroutine(
  val target: MutableLiveData<Any?>,
  val session: RuleSession,
  val fileSystem: FileSystem,
  val variant: Int
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // loads on the IO dispatcher and publishes only non-null results
    val result = withContext(
      Dispatchers.IO,
      RuleLoadTask(session, fileSystem, if (variant == 0) 0 else 1)
    )
    if (result != null) {
      // postValue is used because this line may run off the main thread.
      target.postValue(result)
    }
  }
}
