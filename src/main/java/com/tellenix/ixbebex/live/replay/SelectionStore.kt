/*
 * Tracks a set of selected indexes and tells observers only whether any index is selected. Every
 * add or remove runs through the main-thread executor, which changes the set and then re-sets the
 * LiveData with that same set object.
 */
package com.tellenix.ixbebex.live.replay

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tellenix.contract.util.AppExecutors

class SelectionStore {
    private val selectedIndexes: MutableSet<Int> = LinkedHashSet()
    /**
     * Holds the very set above, so observers always read its current contents.
     */
    private val selectedIndexesData = MutableLiveData<Set<Int>>(selectedIndexes)

    fun removeIndex(index: Int) {
        updateSelection { it.remove(index) }
    }

    fun addIndex(index: Int) {
        updateSelection { it.add(index) }
    }

    fun observeHasSelection(owner: LifecycleOwner, observer: Observer<Boolean>) {
        selectedIndexesData.observe(owner) { selectedIndexes ->
            observer.onChanged(selectedIndexes.isNotEmpty())
        }
    }

    private fun updateSelection(mutator: (MutableSet<Int>) -> Unit) {
        AppExecutors.mainThread().execute {
            mutator(selectedIndexes)
            selectedIndexesData.value = selectedIndexes
        }

    }
}
