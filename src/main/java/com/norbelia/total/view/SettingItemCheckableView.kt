package com.norbelia.total.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckedTextView

/**
 * One row of the About screen: a CheckedTextView styled by its layout attributes.
 */
class SettingItemCheckableView(context: Context, attrs: AttributeSet?) : CheckedTextView(context, attrs)
