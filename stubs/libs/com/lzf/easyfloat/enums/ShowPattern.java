// Stand-in for EasyFloat 1.x: where a float shows (only over its own activity here).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY
}
