/*
 * Declares a sprite type that adds nothing to CCSprite.
 */
package com.solvorio.objects;

import org.cocos2d.nodes.CCSprite;

public class Hero extends CCSprite {
}
