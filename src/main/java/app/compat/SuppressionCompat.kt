/*
 * Sends addSuppressed to Throwable.addSuppressed when the SDK level is at least 19, and to the
 * PlatformSupport fallback otherwise. The level is read once, by reflection, from
 * android.os.Build.VERSION. If that read fails or gives a non-positive value, the level counts as
 * unknown and the native call is used.
 */
package app.compat

import platform.PlatformSupport

abstract class SuppressionCompat : PlatformSupport() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isApiAtLeast(api: Int): Boolean {
        return SdkIntHolder.SDK_INT == null || SdkIntHolder.SDK_INT >= api
    }

    private  object SdkIntHolder {
        val SDK_INT: Int? = getSdkInt()

        private fun getSdkInt(): Int? {
            return try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                val sdkInt = sdkIntField[null] as Int
                if (sdkInt > 0) sdkInt else null
            } catch (e: Throwable) {
                null
            }
        }
    }
}
