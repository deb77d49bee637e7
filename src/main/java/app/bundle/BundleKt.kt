package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable
import kotlin.Pair

    /**
     * Builds a Bundle sized for the pairs and stores each value with the put method that matches
     * its runtime type. A repeated key keeps the last value. An unsupported type throws
     * IllegalArgumentException.
     */
    fun bundleOf(vararg pairs: Pair<String, Any?> ): Bundle {
        val bundle = Bundle(pairs.size)

        for ((first, i) in pairs) {
            // Branch order matters. Bundle must precede Parcelable, and Array must precede
            // Serializable, because Bundle is Parcelable and arrays are Serializable.
            when (i) {
                // A null value is stored as a null String, so the key is still present.
                null -> bundle.putString(first, null as String?)
                is Boolean -> bundle.putBoolean(first, i)
                is Byte -> bundle.putByte(first, i.toByte())
                is Char -> bundle.putChar(first, i)
                is Double -> bundle.putDouble(first, i.toDouble())
                is Float -> bundle.putFloat(first, i.toFloat())
                is Int -> bundle.putInt(first, i.toInt())
                is Long -> bundle.putLong(first, i.toLong())
                is Short -> bundle.putShort(first, i.toShort())
                is Bundle -> bundle.putBundle(first, i)
                is CharSequence -> bundle.putCharSequence(first, i)
                is Parcelable -> bundle.putParcelable(first, i)
                is BooleanArray -> bundle.putBooleanArray(first, i)
                is ByteArray -> bundle.putByteArray(first, i)
                is CharArray -> bundle.putCharArray(first, i)
                is DoubleArray -> bundle.putDoubleArray(first, i)
                is FloatArray -> bundle.putFloatArray(first, i)
                is IntArray -> bundle.putIntArray(first, i)
                is LongArray -> bundle.putLongArray(first, i)
                is ShortArray -> bundle.putShortArray(first, i)
                is Array<*> -> {
                    // The element type decides which typed array put is used. String is checked
                    // before CharSequence because String is a CharSequence.
                    val valueType = i.javaClass.componentType
                    if (Parcelable::class.java.isAssignableFrom(valueType!!)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(first, i as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(first, i as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(valueType)) {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(first, i as Array<CharSequence>)
                    } else if (Serializable::class.java.isAssignableFrom(valueType)) {
                        // Any other Serializable element type stores the whole array as one
                        // Serializable.
                        bundle.putSerializable(first, i as java.io.Serializable)
                    } else {
                        throw IllegalArgumentException("Illegal value array type " + valueType.canonicalName + " for key \"" + first + "\"")
                    }
                }
                is Serializable -> bundle.putSerializable(first, i as java.io.Serializable)
                is IBinder -> bundle.putBinder(first, i)
                is Size -> bundle.putSize(first, i)
                is SizeF -> bundle.putSizeF(first, i)
                else -> throw IllegalArgumentException("Illegal value type " + i.javaClass.canonicalName + " for key \"" + first + "\"")
            }
        }

        return bundle
    }
