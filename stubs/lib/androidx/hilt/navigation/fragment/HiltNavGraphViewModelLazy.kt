// Stand-in for androidx.hilt's hilt-navigation-fragment (not served): a ViewModel scoped to the
// back stack entry of the navigation graph navGraphId, made by hilt-navigation's
// HiltViewModelFactory, so the fragments of that graph share one instance.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy { NavHostFragment.findNavController(this).getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        storeProducer = { backStackEntry.value.viewModelStore },
        extrasProducer = { backStackEntry.value.defaultViewModelCreationExtras },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry.value) }
    )
}
