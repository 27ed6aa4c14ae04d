// Stand-in for EasyFloat 1.x: where a float settles after a drag (RESULT_HORIZONTAL: the nearer side edge).
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, RESULT_HORIZONTAL
}
