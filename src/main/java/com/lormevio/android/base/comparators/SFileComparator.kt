/*
 * Groups four Comparator<File> types that sort by file name or by last-modified time, each
 * ascending or descending. Names are compared as plain Strings, so the order is case-sensitive
 * with uppercase before lowercase. Only the name is compared, not the path.
 */
package com.lormevio.android.base.comparators

import java.io.File
import java.util.Comparator

class SFileComparator {
    class NameAsc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Equal names, such as files from different directories, compare as 0.
            return if (file1.name > file2.name) 1 else if (file1.name < file2.name) -1 else 0
        }
    }

    class NameDesc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // The operands are swapped relative to NameAsc, so "b" sorts before "a".
            return if (file1.name < file2.name) 1 else if (file1.name > file2.name) -1 else 0
        }
    }

    class LastModifiedAsc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // A file that does not exist reports a time of 0, so it sorts first here.
            return if (file1.lastModified() > file2.lastModified()) 1
            else if (file1.lastModified() < file2.lastModified()) -1 else 0
        }
    }

    class LastModifiedDesc : Comparator<File> {
        override fun compare(file1: File, file2: File): Int {
            // Newest comes first, and missing files, with time 0, come last.
            return if (file1.lastModified() < file2.lastModified()) 1
            else if (file1.lastModified() > file2.lastModified()) -1 else 0
        }
    }
}
