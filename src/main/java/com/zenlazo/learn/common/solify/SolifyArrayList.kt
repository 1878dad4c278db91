/*
 * An ArrayList that reloads its contents by Java object serialization from a file in the app's
 * private solid_list directory when constructed. It rewrites that file after the mutating calls it
 * overrides. Writes are skipped once the list has grown past _maxSize, and a written list is cut
 * to its first _maxSize elements. UNLIMITED_SIZE turns both limits off.
 */
package com.zenlazo.learn.common.solify

import android.content.Context
import com.zenlazo.learn.common.base.AppKtx
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * @description 自动序列化集合
 */
open class SolifyArrayList<E>(name: String, private val _maxSize: Int) : ArrayList<E>() {
    /**
     * Declared above the init block, so it is already set when createList runs.
     */
    private val _path = AppKtx.app.getDir(LIST_FILE_DIR, Context.MODE_PRIVATE)
        .toString() + "/" + name


    private fun createList() {
        if (File(_path).exists()) {
            var oldList: ArrayList<E>? = null
            try {
                val fis = FileInputStream(_path)
                val ois = ObjectInputStream(fis)
                oldList = ois.readObject() as ArrayList<E>
                ois.close()
            } catch (e: Exception) {
            }
            if (oldList != null) {
                // Calling super.addAll keeps loading from triggering a write back to the file.
                super.addAll(oldList)
            }
        }
    }

    init {
        createList()
    }

    private fun isOutOfMaxSize(): Boolean {
        return !(_maxSize == UNLIMITED_SIZE || size <= _maxSize)
    }

    private fun isReachMaxSize(): Boolean {
        return !(_maxSize == UNLIMITED_SIZE || size < _maxSize)
    }

    private fun solidify() {
        try {
            val fos = FileOutputStream(_path)
            val oos = ObjectOutputStream(fos)
            val real =
                if (_maxSize != UNLIMITED_SIZE) if (size > _maxSize) ArrayList(this.subList(0, _maxSize)) else this else this
            oos.writeObject(real)
            oos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun add(element: E): Boolean {
        // Checked before adding: with a _maxSize of 3, a list of 2 grows to 3 and is written,
        // while a list of 3 grows to 4 and is not.
        val oversize = isReachMaxSize()
        val ret = super.add(element)
        if (!oversize) {
            solidify()
        }
        return ret
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val oversize = isReachMaxSize()
        val ret = super.addAll(elements)
        if (!oversize) {
            solidify()
        }
        return ret
    }

    override fun remove(element: E): Boolean {
        val ret = super.remove(element)
        // Checked after removing: with a _maxSize of 3, removing from 5 leaves 4 and skips the
        // write, while removing from 4 leaves 3 and writes.
        if (!isOutOfMaxSize()) {
            solidify()
        }
        return ret
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        val ret = super.removeAll(elements)
        if (!isOutOfMaxSize()) {
            solidify()
        }
        return ret
    }

    override fun add(index: Int, element: E) {
        val oversize = isReachMaxSize()
        super.add(index, element)
        if (!oversize) {
            solidify()
        }
    }

    // 只添加到内存，不写入文件
    fun addAll(elements: Collection<E>, skipSolidify: Boolean): Boolean {
        // Adds in memory only; the file keeps its old contents until a later write.
        return super.addAll(elements)
    }

    override fun removeAt(index: Int): E {
        val ret = super.removeAt(index)
        if (!isOutOfMaxSize()) solidify()
        return ret
    }

    companion object {
        const val UNLIMITED_SIZE = -1

        private const val serialVersionUID = 1L

        private const val LIST_FILE_DIR = "solid_list"
    }
}
