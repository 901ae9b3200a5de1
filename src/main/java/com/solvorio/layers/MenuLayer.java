/*
 * Declares a layer that adds nothing to CCLayer.
 */
package com.solvorio.layers;

import org.cocos2d.layers.CCLayer;

public class MenuLayer extends CCLayer {
}
