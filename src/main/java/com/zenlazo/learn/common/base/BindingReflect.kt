/*
 * Uses reflection on a class's generic superclass to find its type arguments, then builds its view
 * binding and view model from them. Index 0 is read as the view model class and index 1 as the
 * binding class. The binding comes from the static inflate(LayoutInflater, ViewGroup, boolean)
 * that generated bindings have, called with attach false. The view model comes from
 * ViewModelProvider with the default factory, so one owner gets the same instance for the same
 * class.
 */
package com.zenlazo.learn.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The type argument at [index] of the first generic superclass of [owner] that declares it. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(owner: Any, index: Int): Class<T> {
    var type = owner.javaClass.genericSuperclass
    var cls: Class<*> = owner.javaClass
    // The loop climbs superclasses until it finds a generic superclass with a concrete Class at
    // index. A type variable at that position, as in an intermediate generic base, is skipped. For
    // A : Base<MyVM, MyBinding>, index 1 gives MyBinding on the first check. If no ancestor
    // qualifies, the climb passes Object and throws.
    while (type !is ParameterizedType || type.actualTypeArguments.size <= index ||
        type.actualTypeArguments[index] !is Class<*>) {
        cls = cls.superclass
        type = cls.genericSuperclass
    }
    return type.actualTypeArguments[index] as Class<T>
}

/** Inflates the binding class that [owner] names as its second type argument. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument<VB>(owner, 1)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

/** The view model of the class that [owner] names as its first type argument. */
internal fun <VM : ViewModel> createViewModel(owner: ViewModelStoreOwner): VM =
    ViewModelProvider(owner)[typeArgument<VM>(owner, 0)]
