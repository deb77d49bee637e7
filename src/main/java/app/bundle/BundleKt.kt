/*
 * Builds an Android Bundle from key/value pairs by picking the typed put method that matches each
 * value's runtime class. The type tests run in a fixed order and the first match wins. Object
 * arrays are sorted by their component class. Any value that no branch accepts raises
 * IllegalArgumentException.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable
import kotlin.Pair

    fun bundleOf(vararg pairs: Pair<String, Any?> ): Bundle {
        // The initial capacity equals the pair count; a repeated key overwrites the earlier value,
        // because each put replaces the existing mapping.
        val bundle = Bundle(pairs.size)

        for ((key, value) in pairs) {
            // Order matters here. Bundle and CharSequence are tested before Parcelable, and every
            // array branch comes before Serializable. Otherwise nested bundles and strings would
            // fall into the broader Parcelable branch, and arrays, which are Serializable, would
            // skip their typed put.
            when (value) {
                // A null value is still stored under its key. For example, ("a", null) leaves
                // containsKey("a") true.
                null -> bundle.putString(key, null)
                is Boolean -> bundle.putBoolean(key, value)
                is Byte -> bundle.putByte(key, value)
                is Char -> bundle.putChar(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Short -> bundle.putShort(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is BooleanArray -> bundle.putBooleanArray(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is DoubleArray -> bundle.putDoubleArray(key, value)
                is FloatArray -> bundle.putFloatArray(key, value)
                is IntArray -> bundle.putIntArray(key, value)
                is LongArray -> bundle.putLongArray(key, value)
                is ShortArray -> bundle.putShortArray(key, value)
                is Array<*> -> {
                    // The array's element class picks the branch. For arrayOf("x") the component
                    // is String, so the String test matches before the CharSequence test and
                    // putStringArray is used.
                    val valueType = value.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(valueType!!)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else if (Serializable::class.java.isAssignableFrom(valueType)) {
                        // Any other array of Serializable elements is stored whole as a single
                        // Serializable value.
                        bundle.putSerializable(key, value)
                    } else {
                        // For example, an Array<Any> has component Object, which passes none of
                        // the four tests and ends up here.
                        throw IllegalArgumentException("Illegal value array type " + valueType.canonicalName + " for key \"" + key + "\"")
                    }
                }
                is Serializable -> bundle.putSerializable(key, value)
                is IBinder -> bundle.putBinder(key, value)
                is Size -> bundle.putSize(key, value)
                is SizeF -> bundle.putSizeF(key, value)
                else -> throw IllegalArgumentException("Illegal value type " + value.javaClass.canonicalName + " for key \"" + key + "\"")
            }
        }

        return bundle
    }
