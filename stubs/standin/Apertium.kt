/*
 * Stand-in helper (not a library): machine translation for the ML Kit translate and cloud Translate
 * stand-ins, handed on to Debian's Apertium (`apertium eng-spa` reads text on stdin and prints the
 * translation). Languages are ISO 639-1 codes ("en"); Apertium's modes name ISO 639-3 ones ("eng").
 */
package standin

import java.io.IOException
import java.util.Locale

object Apertium {

    /** The installed modes, e.g. "eng-spa", as `apertium -l` lists them. */
    val modes: List<String> by lazy {
        val process = ProcessBuilder("apertium", "-l").redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader().readText()
        process.waitFor()
        out.lines().map { it.trim() }.filter { it.matches(Regex("[a-z]{2,3}-[a-z]{2,3}")) }
    }

    /** The two-letter codes of every language that an installed pair reads or writes. */
    val languages: List<String> by lazy {
        modes.flatMap { it.split('-') }.distinct().mapNotNull { twoLetter(it) }
    }

    private fun threeLetter(code: String): String =
        try {
            Locale(code.substringBefore('-')).isO3Language
        } catch (e: Exception) {
            code
        }

    private fun twoLetter(code: String): String? =
        Locale.getISOLanguages().firstOrNull { Locale(it).isO3Language == code }

    /** Throws when the pair has no installed Apertium data or Apertium fails. */
    fun translate(text: String, from: String, to: String): String {
        val mode = "${threeLetter(from)}-${threeLetter(to)}"
        if (mode !in modes) throw IllegalArgumentException("No Apertium data installed for $mode")
        // -u leaves unknown words unmarked, as a translation shown to a reader has them.
        val process = ProcessBuilder("apertium", "-u", mode).start()
        process.outputStream.bufferedWriter().use { it.write(text) }
        val out = process.inputStream.bufferedReader().readText()
        val err = process.errorStream.bufferedReader().readText()
        if (process.waitFor() != 0) throw IOException("apertium $mode: $err")
        return out.trim()
    }
}
