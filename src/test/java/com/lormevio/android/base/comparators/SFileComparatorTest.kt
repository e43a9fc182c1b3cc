/*
 * JUnit tests for the four SFileComparator orderings on real temporary files: by name and by
 * last-modified time, each ascending and descending. They also check that name comparison looks
 * only at the file name, so same-named files in different folders tie and a stable sort leaves
 * them where they were.
 */
package com.lormevio.android.base.comparators

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SFileComparatorTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun sortsByNameAndByLastModifiedEitherWay() {
        // Names and times run in different orders. Files b, c and a get times of 1,000,000,
        // 2,000,000 and 3,000,000 ms, so time order is b, c, a while name order is a, b, c.
        val files = listOf("b", "c", "a").mapIndexed { i, name ->
            folder.newFile(name).apply { setLastModified(1_000_000L * (i + 1)) }
        }
        fun sorted(comparator: Comparator<java.io.File>) = files.sortedWith(comparator).map { it.name }
        assertEquals(listOf("a", "b", "c"), sorted(SFileComparator.NameAsc()))
        assertEquals(listOf("c", "b", "a"), sorted(SFileComparator.NameDesc()))
        assertEquals(listOf("b", "c", "a"), sorted(SFileComparator.LastModifiedAsc()))
        assertEquals(listOf("a", "c", "b"), sorted(SFileComparator.LastModifiedDesc()))
    }

    @Test
    fun sameNameInTwoFoldersComparesEqualAndKeepsItsOrder() {
        // These files are never created on disk; only their paths are compared.
        val same = listOf(folder.newFolder("x"), folder.newFolder("y")).map { java.io.File(it, "a") }
        for (comparator in listOf(SFileComparator.NameAsc(), SFileComparator.NameDesc())) {
            assertEquals(0, comparator.compare(same[0], same[1]))
            assertEquals(same, same.sortedWith(comparator))
        }
    }
}
