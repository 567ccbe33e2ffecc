/*
 * Base of the one-variable bindings: each subclass passes its variable id and draws the value in
 * bind. setVariable and invalidateAll set a dirty flag under the object's lock and request a
 * rebind. executeBindings clears the flag, takes the latest value and calls bind only when that
 * value is non-null. text and image look views up by id on the root for use inside bind.
 */
package com.calnobex.mandarin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding with one variable: setVariable keeps the value and bind shows it on the next rebind.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    private final int variableId;
    private Object value;
    private boolean dirty;

    SimpleBinding(DataBindingComponent component, View root, int variableId) {
        // Passes 0 observed fields, which fits onFieldChange always returning false.
        super(component, root, 0);
        this.variableId = variableId;
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first rebind only clears the flag until a value
        // arrives.
        invalidateAll();
    }

    protected abstract void bind(Object value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != this.variableId) return false;
        synchronized (this) {
            this.value = value;
            dirty = true;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        Object v;
        synchronized (this) {
            v = value;
            dirty = false;
        }
        if (v != null) bind(v);
    }

    protected TextView text(int id, Object text) {
        TextView view = getRoot().findViewById(id);
        view.setText(text == null ? null : text.toString());
        return view;
    }

    protected void image(int id, int resId) {
        ((ImageView) getRoot().findViewById(id)).setImageResource(resId);
    }
}
