package net.renmevik.recookiecaves.model

/**
 * The slim skin's model: arms 3 pixels wide.
 */
class PlushieSlimModel : PlushieModel(3)
