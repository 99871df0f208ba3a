/*
 * Has no members; JumpMethod.jump takes one as a parameter.
 */
package com.talvonex.hry.enty;

public class HomeData {
}
