package com.drarivel.lib.doc.util

import com.drarivel.lib.doc.bean.FileType
import java.util.Locale

object FileUtils {

    /** The type code of a path or URL by its extension (case-insensitive); FileType.NOT_SUPPORT when unknown. */
    fun getFileTypeForUrl(url: String?): Int {
        val ext = url?.substringBefore('?')?.substringAfterLast('.', "")?.lowercase(Locale.ROOT) ?: ""
        return when (ext) {
            "txt" -> FileType.TXT
            "pdf" -> FileType.PDF
            "jpg", "jpeg", "png", "webp", "bmp" -> FileType.IMAGE
            "doc" -> FileType.DOC
            "docx" -> FileType.DOCX
            "xls" -> FileType.XLS
            "xlsx" -> FileType.XLSX
            "ppt" -> FileType.PPT
            "pptx" -> FileType.PPTX
            "heic" -> FileType.HEIC
            "gif" -> FileType.GIF
            else -> FileType.NOT_SUPPORT
        }
    }

    /**
     * Like getFileTypeForUrl, for a protected (.lb) file's name too: a trailing ".bin" (added to media files when they
     * are encoded) and an "lb" marker at the end of the extension are not part of the type.
     */
    fun getLBFileTypeForUrl(path: String?): Int {
        val name = path?.lowercase(Locale.ROOT)?.removeSuffix(".bin") ?: return FileType.NOT_SUPPORT
        val type = getFileTypeForUrl(name)
        return if (type == FileType.NOT_SUPPORT && name.endsWith("lb")) getFileTypeForUrl(name.removeSuffix("lb")) else type
    }
}
