// Stand-in for QMUI's QMUIListPopup (com.qmuiteam.qmui.widget.popup): the app only declares a field of this type.
package com.qmuiteam.qmui.widget.popup;

public class QMUIListPopup {
}
