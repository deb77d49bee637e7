package platform

/**
 * Base of the per-platform helpers. addSuppressed records the exception on cause where the
 * runtime's Throwable has addSuppressed, and does nothing where it has not.
 */
open class PlatformSupport {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
