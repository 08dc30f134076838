/**
 * Receives one task's lifecycle callbacks, which CoroutineTaskManager calls on the Main
 * dispatcher.
 */
interface TaskListener {
    fun onStart()

    fun onSuccess()

    fun onError(e: Exception)

    fun onComplete()
}
