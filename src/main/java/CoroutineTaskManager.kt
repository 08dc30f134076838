/*
 * Runs suspend blocks on the Default dispatcher as children of one shared job, and reports each
 * task's start, success, error and completion to an optional listener on the Main dispatcher.
 * cancelAll cancels that parent job, which cancels every task launched through this scope.
 */
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchCoroutine
import kotlin.coroutines.CoroutineContext

class CoroutineTaskManager : CoroutineScope {
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.Default + job

    fun cancelAll() = job.cancel()

    fun launch(block: suspend CoroutineScope.() -> Unit, listener: TaskListener? = null): Job = launchCoroutine {
        try {
            withContext(Dispatchers.Main) { listener?.onStart() }
            block()
            withContext(Dispatchers.Main) { listener?.onSuccess() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { listener?.onError(e) }
        } finally {
            // Runs after either onSuccess or onError, whichever path was taken.
            withContext(Dispatchers.Main) { listener?.onComplete() }
        }
    }
}
