/*
 * Marker view type that adds nothing to BaseView's context and activity accessors.
 */
package com.skt.tlife.ui.base;

public interface ContextView extends BaseView {

}
