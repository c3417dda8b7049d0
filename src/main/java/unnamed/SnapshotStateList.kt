/*
 * Implements MutableList, RandomAccess and Parcelable over a chain of wz8 records headed by e.
 * Every read goes through dv8.c(this).c and takes the list fresh on each call. The single-step
 * writes share one pattern: read a record's c and d together under dv8.a, derive a new value,
 * return early when it equals the old one, commit through dv8.b inside pu8.c, then call pu8.n
 * after leaving that lock. addAll at an index and retainAll hand a lambda to dv8.e instead, and
 * clear writes with no check or retry.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.RandomAccess

/**
 * Observable list kept in snapshot state records. Each mutation reads the current record,
 * builds the new list and retries until the write lands on an unchanged record.
 */
@Suppress("UNCHECKED_CAST")
class SnapshotStateList<T> : Parcelable, a09, MutableList<T>, RandomAccess {

  @JvmField
  var e: wz8<T>

  constructor(initialList: b2<T>) {
    val snapshot = pu8.k()
    val record = wz8(snapshot.g(), initialList)
    // Unless the current snapshot is an xz3, a second record built with 1L and the same list is
    // linked through record.b, so the chain then starts with two records.
    if (snapshot !is xz3) {
      record.b = wz8(1L, initialList)
    }
    e = record
  }

  /**
   * Starts from ft8.W, the same value clear writes.
   */
  constructor() : this(ft8.W)

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The list is read once, so the count and the values written come from the same list; [x, y]
    // writes 2, then x, then y, each through Parcel.writeValue.
    val list = dv8.c(this).c
    val size = list.size
    parcel.writeInt(size)
    repeat(size) { parcel.writeValue(list[it]) }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SnapshotStateList<Any?>> = bv8(0)
  }

  override fun b(): d09 = e

  /**
   * The incoming record is linked to the current head before it takes its place. A record that is
   * not a wz8 fails the cast.
   */
  override fun f(d: d09) {
    d.b = e
    e = d as wz8<T>
  }

  /**
   * Each query reads the list again, so two calls in a row can see different contents if another
   * writer commits between them.
   */
  override val size: Int
    get() = dv8.c(this).c.size

  override fun isEmpty(): Boolean = dv8.c(this).c.isEmpty()

  override fun contains(element: T): Boolean = dv8.c(this).c.contains(element)

  override fun containsAll(elements: Collection<T>): Boolean =
    dv8.c(this).c.containsAll(elements)

  override fun get(index: Int): T = dv8.c(this).c[index]

  override fun indexOf(element: T): Int = dv8.c(this).c.indexOf(element)

  override fun lastIndexOf(element: T): Int = dv8.c(this).c.lastIndexOf(element)

  override fun iterator(): MutableIterator<T> = listIterator()

  override fun listIterator(): MutableListIterator<T> = ae4(this, 0)

  override fun listIterator(index: Int): MutableListIterator<T> = ae4(this, index)

  override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
    // For a size of 5, subList(2, 5) passes while subList(3, 2) or subList(0, 6) reaches rg7.a.
    if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
      rg7.a("fromIndex or toIndex are out of bounds")
    }
    return u49(this, fromIndex, toIndex)
  }

  override fun toString(): String =
    "SnapshotStateList(value=${pu8.i(e).c})@${hashCode()}"

  override fun add(element: T): Boolean {
    var added: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      // c and d are read in one block so the pair handed to dv8.b comes from the same record.
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      val newValue = oldValue.e(element)
      // An unchanged value returns false without writing or calling pu8.n.
      if (newValue == oldValue) {
        return false
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        // dv8.b receives the d read earlier; a false result sends the loop back to read again.
        added = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, true)
      }
      // This runs once per attempt, including attempts whose commit failed.
      pu8.n(snapshot, this)
    } while (!added)
    return true
  }

  override fun add(index: Int, element: T) {
    var added: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      // Returns Unit, so a no-op insert ends silently rather than reporting false.
      val newValue = oldValue.c(index, element)
      if (newValue == oldValue) {
        return
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        added = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!added)
  }

  override fun addAll(elements: Collection<T>): Boolean {
    var added: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      val newValue = oldValue.f(elements)
      if (newValue == oldValue) {
        return false
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        added = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!added)
    return true
  }

  /**
   * Instead of the read-derive-commit loop, the change is a lambda passed to dv8.e.
   */
  override fun addAll(index: Int, elements: Collection<T>): Boolean =
    dv8.e(this) { it.addAll(index, elements) }

  /**
   * Writes ft8.W without comparing or retrying, and bumps both d and e on the record even when the
   * list was already empty.
   */
  override fun clear() {
    val snapshot: ju8
    synchronized(pu8.c) {
      snapshot = pu8.k()
      val stateRecord = pu8.w(e, this, snapshot)
      synchronized(dv8.a) {
        stateRecord.c = ft8.W
        stateRecord.d++
        stateRecord.e++
      }
    }
    pu8.n(snapshot, this)
  }

  fun l(fromIndex: Int, toIndex: Int) {
    var removed: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      // The range is cleared on a builder made from the read value, and builder.e() supplies the
      // value to commit.
      val builder = oldValue.j()
      builder.subList(fromIndex, toIndex).clear()
      val newValue = builder.e()
      if (newValue == oldValue) {
        return
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        removed = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!removed)
  }

  override fun remove(element: T): Boolean {
    var removed: Boolean
    do {
      var oldValue: b2<T>
      var modCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        modCount = stateRecord.d
        oldValue = stateRecord.c
      }
      val index = oldValue.indexOf(element)
      // An absent element gives index -1, leaves the value unchanged and so returns false with no
      // write.
      val newValue = if (index != -1) oldValue.l(index) else oldValue
      if (newValue == oldValue) {
        return false
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        removed = dv8.b(pu8.w(e, this, snapshot), modCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!removed)
    return true
  }

  override fun removeAt(index: Int): T {
    // The returned element is read once, before the loop, and is never read again on a retry.
    val removedValue = get(index)
    var removed: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      val newValue = oldValue.l(index)
      if (newValue == oldValue) {
        return removedValue
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        removed = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!removed)
    return removedValue
  }

  override fun removeAll(elements: Collection<T>): Boolean {
    var updated: Boolean
    do {
      var oldValue: b2<T>
      var modificationCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        modificationCount = stateRecord.d
        oldValue = stateRecord.c
      }
      // Each item is tested against elements.contains, so the cost depends on the collection
      // passed in.
      val newValue = oldValue.k { it in elements }
      if (newValue == oldValue) {
        return false
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        updated = dv8.b(pu8.w(e, this, snapshot), modificationCount, newValue, true)
      }
      pu8.n(snapshot, this)
    } while (!updated)
    return true
  }

  /**
   * Like addAll at an index, this goes through dv8.e.
   */
  override fun retainAll(elements: Collection<T>): Boolean =
    dv8.e(this) { it.retainAll(elements) }

  override fun set(index: Int, element: T): T {
    val previous = get(index)
    var changed: Boolean
    do {
      var oldValue: b2<T>
      var oldModCount: Int
      synchronized(dv8.a) {
        val stateRecord = pu8.i(e)
        oldModCount = stateRecord.d
        oldValue = stateRecord.c
      }
      val newValue = oldValue.m(index, element)
      if (newValue == oldValue) {
        return previous
      }
      val snapshot: ju8
      synchronized(pu8.c) {
        snapshot = pu8.k()
        // This is the only write that passes false as the last argument to dv8.b; every other loop
        // passes true.
        changed = dv8.b(pu8.w(e, this, snapshot), oldModCount, newValue, false)
      }
      pu8.n(snapshot, this)
    } while (!changed)
    return previous
  }
}
