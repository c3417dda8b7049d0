/*
 * Reads /proc/cpuinfo and turns it into key-value pairs grouped by blank-line-separated sections.
 * Entries before a section's first numeric "processor" entry go into one shared list, and the rest
 * of that section becomes one per-processor list. The core count and first supported ABI come from
 * the runtime and Build. Each getter wraps its work in safeCall and falls back to an empty or zero
 * default.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import java.io.File

class CpuInfoReader : CpuInfoSource {

    /**
     * The getter has no cache, so every access re-reads and re-parses the file.
     */
    override val settings: CpuInfo
        get() = safeCall { getCpuInfo() }.getOrDefault(CpuInfo.getEmpty)

    override val version: Int
        get() = safeCall { Runtime.getRuntime().availableProcessors() }.getOrDefault(0)

    override val label: String
        get() = safeCall { Build.SUPPORTED_ABIS[0] }.getOrDefault("")

    private fun getCpuInfo(): CpuInfo = parseCpuInfo(File("/proc/cpuinfo").readText())

    private fun parseCpuInfo(text: String): CpuInfo {
        // Surround the content with blank lines so every section is enclosed by them
        val lines = listOf("") + text.lines() + listOf("")

        // Indices of blank lines that directly follow another blank line
        val repeatedBlankIndices = lines
            .mapIndexed { index, line -> Pair(line, index) }
            .windowed(2) { window ->
                val previous = window[0].first
                val (current, index) = window[1]
                if (previous.isBlank() && current.isBlank()) index else null
            }
            .filterNotNull()

        // Dropping repeated blanks makes each pair of neighbouring blank indices bound one
        // section, e.g. text "a: 1\n\n\nb: 2" pads to ["","a: 1","","","b: 2",""] and compacts to
        // blanks at 0, 2, 4.
        val compactLines = lines.filterIndexed { index, _ -> index !in repeatedBlankIndices }

        val blankIndices = compactLines
            .mapIndexed { index, line -> if (line.isBlank()) index else null }
            .filterNotNull()

        // Key-value pairs of each section between two blank lines
        val sections = blankIndices
            .windowed(2) { bounds -> compactLines.slice(bounds[0] + 1 until bounds[1]) }
            .map { section -> section.mapNotNull { parseKeyValue(it) } }
            .filter { it.isNotEmpty() }

        // The processor entry itself is removed, so each list holds only that processor's other
        // fields.
        val perProcessor = sections
            .map { processorPart(it) }
            .filter { it.isNotEmpty() }
            .map { section -> section.filter { !it.isProcessorEntry() } }

        // Shared entries from all sections merge into one flat list, and duplicate keys are kept.
        val common = sections
            .map { commonPart(it) }
            .filter { it.isNotEmpty() }
            .flatten()

        return CpuInfo(common, perProcessor)
    }

    private fun parseKeyValue(line: String): Pair<String, String>? {
        // With limit 2, colons inside the value stay intact.
        val keyValuePair = line.split(":", limit = 2)
        if (keyValuePair.size != 2) {
            return null
        }
        val trimmed = keyValuePair.map { it.trim() }
        return Pair(trimmed[0], trimmed[1])
    }

    // Entries before the first "processor" entry of a section
    private fun commonPart(section: List<Pair<String, String>>): List<Pair<String, String>> =
        section.takeWhile { !it.isProcessorEntry() }

    // Entries starting from the first "processor" entry of a section
    private fun processorPart(section: List<Pair<String, String>>): List<Pair<String, String>> =
        section.dropWhile { !it.isProcessorEntry() }

    /**
     * An empty value also counts, since all() is true on an empty string.
     */
    private fun Pair<String, String>.isProcessorEntry(): Boolean =
        first == "processor" && second.all { it.isDigit() }
}
