/*
 * Holds an optional, mutable File reference that is null until assigned.
 */
package com.pelvivia.mediastoredemo

import java.io.File

internal class OutputFileTaker(var file: File? = null)
