package com.sollatia.word.data.event

/** Selects tab [index] of the main screen. */
class ChangeTabEvent(val index: Int)

/** Shows the templates tab of the main screen. */
class GotoTemplateEvent

/** Selects page [index] (Word, Excel, PPT) of the templates tab. */
class SwitchTemplateEvent(val index: Int)
