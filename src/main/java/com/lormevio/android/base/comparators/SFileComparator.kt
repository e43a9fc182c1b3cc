package com.lormevio.android.base.comparators

import java.io.File
import java.util.Comparator

class SFileComparator {
    class NameAsc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Equal names give -1 instead of 0, so this comparator never reports two files as
            // equal.
            return if (file1.name.compareTo(file2.name) > 0) 1 else -1
        }
    }

    class NameDesc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Equal names give -1 here too, so the result is never 0.
            return if (file1.name.compareTo(file2.name) < 0) 1 else -1
        }
    }

    class LastModifiedAsc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Files with equal timestamps compare as 0 and keep their relative order in a stable
            // sort.
            return if (file1.lastModified() > file2.lastModified()) 1
            else if (file1.lastModified() < file2.lastModified()) -1 else 0
        }
    }

    class LastModifiedDesc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            return if (file1.lastModified() < file2.lastModified()) 1
            else if (file1.lastModified() > file2.lastModified()) -1 else 0
        }
    }
}
