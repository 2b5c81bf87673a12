/*
 * Maps an integer theme id to the colours, gradient brushes and image backgrounds used for each
 * part of the keyboard: the board itself, normal and sticky key fills, key and sticky-key label
 * colours, popups, the smart bar and a top bar. Apart from selectTextColor, every function is a
 * plain Kotlin when over the same id ranges, 0..70, 101..126, 201..234 and 301..326, each handling
 * a subset and sending unlisted ids to a fallback. No state is kept between calls; the only side
 * effect is one log call. Three functions return Any wrapping KeyboardBackground variants, so
 * callers must check the runtime type, while the others return a bare Color.
 * selectStickyKeysBackground with keysStickBg, and selectCustomKeysBackground with keysSolidBg,
 * hold the same table in wrapped and bare form, so each pair agrees only if both are edited
 * together.
 */
package dev.garroren.florisboard.ime

import android.util.Log
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import dev.garroren.florisboard.R
import dev.garroren.florisboard.app.apptheme.*
import dev.garroren.florisboard.neweditings.enums.Themes

/**
 * Returns the sticky-key background for an id as an Any: a KeyboardBackground.SolidColor wrapping
 * defaultKeyboardStickyBg for 0, stickyKeyColorN for 1..10, 12..70, 201..234 and 301..326, and
 * customKeyFontColorN for 101..126. Because the declared type is Any, callers have to test the
 * runtime type before using the value. keysStickBg holds the same table but returns the bare
 * Color, so an id added or changed here needs the same change there to keep the two in agreement.
 */
fun selectStickyKeysBackground(id : Int): Any {
    // Writes the incoming id to the error log under the tag checkId__ on every call, before any
    // lookup, so each invocation shows up at error level whichever branch then matches.
    Log.e("checkId__","selectStickyKeysBackground: "+id)
    // Each branch returns straight out of the function. Every constant appears in only one branch,
    // so the order of the branches does not change which value comes back.
    when(id){
        // Id 0 is the default entry and uses defaultKeyboardStickyBg rather than a numbered
        // stickyKeyColor, the same as the 0 entry of keysStickBg.
        0-> return KeyboardBackground.SolidColor(defaultKeyboardStickyBg)
        1-> return KeyboardBackground.SolidColor(stickyKeyColor1)
        2-> return KeyboardBackground.SolidColor(stickyKeyColor2)
        3-> return KeyboardBackground.SolidColor(stickyKeyColor3)
        4-> return KeyboardBackground.SolidColor(stickyKeyColor4)
        5-> return KeyboardBackground.SolidColor(stickyKeyColor5)
        6-> return KeyboardBackground.SolidColor(stickyKeyColor6)
        7-> return KeyboardBackground.SolidColor(stickyKeyColor7)
        8 -> return KeyboardBackground.SolidColor(stickyKeyColor8)
        9 -> return KeyboardBackground.SolidColor(stickyKeyColor9)
        // The run stops at 10 and resumes at 12. With no branch for 11,
        // selectStickyKeysBackground(11) reaches the else branch and yields white25Color, just as
        // keysStickBg(11) does.
        10-> return KeyboardBackground.SolidColor(stickyKeyColor10)
        //12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70
        12-> return KeyboardBackground.SolidColor(stickyKeyColor12)
        // From 12 to 70 the id and the stickyKeyColor suffix are the same number, so id 45 gives
        // SolidColor(stickyKeyColor45).
        13-> return KeyboardBackground.SolidColor(stickyKeyColor13)
        14-> return KeyboardBackground.SolidColor(stickyKeyColor14)
        15-> return KeyboardBackground.SolidColor(stickyKeyColor15)
        16-> return KeyboardBackground.SolidColor(stickyKeyColor16)
        17-> return KeyboardBackground.SolidColor(stickyKeyColor17)
        18-> return KeyboardBackground.SolidColor(stickyKeyColor18)
        19-> return KeyboardBackground.SolidColor(stickyKeyColor19)
        20-> return KeyboardBackground.SolidColor(stickyKeyColor20)
        21-> return KeyboardBackground.SolidColor(stickyKeyColor21)
        22-> return KeyboardBackground.SolidColor(stickyKeyColor22)
        23-> return KeyboardBackground.SolidColor(stickyKeyColor23)
        24-> return KeyboardBackground.SolidColor(stickyKeyColor24)
        25-> return KeyboardBackground.SolidColor(stickyKeyColor25)
        26-> return KeyboardBackground.SolidColor(stickyKeyColor26)
        27-> return KeyboardBackground.SolidColor(stickyKeyColor27)
        28-> return KeyboardBackground.SolidColor(stickyKeyColor28)
        29-> return KeyboardBackground.SolidColor(stickyKeyColor29)
        30-> return KeyboardBackground.SolidColor(stickyKeyColor30)
        31-> return KeyboardBackground.SolidColor(stickyKeyColor31)
        32-> return KeyboardBackground.SolidColor(stickyKeyColor32)
        33-> return KeyboardBackground.SolidColor(stickyKeyColor33)
        34-> return KeyboardBackground.SolidColor(stickyKeyColor34)
        35-> return KeyboardBackground.SolidColor(stickyKeyColor35)
        36-> return KeyboardBackground.SolidColor(stickyKeyColor36)
        37-> return KeyboardBackground.SolidColor(stickyKeyColor37)
        38-> return KeyboardBackground.SolidColor(stickyKeyColor38)
        39-> return KeyboardBackground.SolidColor(stickyKeyColor39)
        40-> return KeyboardBackground.SolidColor(stickyKeyColor40)
        41-> return KeyboardBackground.SolidColor(stickyKeyColor41)
        42-> return KeyboardBackground.SolidColor(stickyKeyColor42)
        43-> return KeyboardBackground.SolidColor(stickyKeyColor43)
        44-> return KeyboardBackground.SolidColor(stickyKeyColor44)
        45-> return KeyboardBackground.SolidColor(stickyKeyColor45)
        46-> return KeyboardBackground.SolidColor(stickyKeyColor46)
        47-> return KeyboardBackground.SolidColor(stickyKeyColor47)
        48-> return KeyboardBackground.SolidColor(stickyKeyColor48)
        49-> return KeyboardBackground.SolidColor(stickyKeyColor49)
        50-> return KeyboardBackground.SolidColor(stickyKeyColor50)
        51-> return KeyboardBackground.SolidColor(stickyKeyColor51)
        52-> return KeyboardBackground.SolidColor(stickyKeyColor52)
        53-> return KeyboardBackground.SolidColor(stickyKeyColor53)
        54-> return KeyboardBackground.SolidColor(stickyKeyColor54)
        55-> return KeyboardBackground.SolidColor(stickyKeyColor55)
        56-> return KeyboardBackground.SolidColor(stickyKeyColor56)
        57-> return KeyboardBackground.SolidColor(stickyKeyColor57)
        58-> return KeyboardBackground.SolidColor(stickyKeyColor58)
        59-> return KeyboardBackground.SolidColor(stickyKeyColor59)
        60-> return KeyboardBackground.SolidColor(stickyKeyColor60)
        61-> return KeyboardBackground.SolidColor(stickyKeyColor61)
        62-> return KeyboardBackground.SolidColor(stickyKeyColor62)
        63-> return KeyboardBackground.SolidColor(stickyKeyColor63)
        64-> return KeyboardBackground.SolidColor(stickyKeyColor64)
        65-> return KeyboardBackground.SolidColor(stickyKeyColor65)
        66-> return KeyboardBackground.SolidColor(stickyKeyColor66)
        67-> return KeyboardBackground.SolidColor(stickyKeyColor67)
        68-> return KeyboardBackground.SolidColor(stickyKeyColor68)
        69-> return KeyboardBackground.SolidColor(stickyKeyColor69)
        70-> return KeyboardBackground.SolidColor(stickyKeyColor70)
        //101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126
        101-> return KeyboardBackground.SolidColor(customKeyFontColor1)
        // Ids 101..126 reuse the customKeyFontColor table rather than a sticky colour: id 100 + n
        // maps to customKeyFontColorN, so 112 gives customKeyFontColor12. Every function here that
        // handles this range uses the same offset.
        102-> return KeyboardBackground.SolidColor(customKeyFontColor2)
        103-> return KeyboardBackground.SolidColor(customKeyFontColor3)
        104-> return KeyboardBackground.SolidColor(customKeyFontColor4)
        105-> return KeyboardBackground.SolidColor(customKeyFontColor5)
        106-> return KeyboardBackground.SolidColor(customKeyFontColor6)
        107-> return KeyboardBackground.SolidColor(customKeyFontColor7)
        108 -> return KeyboardBackground.SolidColor(customKeyFontColor8)
        109 -> return KeyboardBackground.SolidColor(customKeyFontColor9)
        110-> return KeyboardBackground.SolidColor(customKeyFontColor10)
        111-> return KeyboardBackground.SolidColor(customKeyFontColor11)
        112-> return KeyboardBackground.SolidColor(customKeyFontColor12)
        113-> return KeyboardBackground.SolidColor(customKeyFontColor13)
        114-> return KeyboardBackground.SolidColor(customKeyFontColor14)
        115-> return KeyboardBackground.SolidColor(customKeyFontColor15)
        116-> return KeyboardBackground.SolidColor(customKeyFontColor16)
        117-> return KeyboardBackground.SolidColor(customKeyFontColor17)
        118-> return KeyboardBackground.SolidColor(customKeyFontColor18)
        119-> return KeyboardBackground.SolidColor(customKeyFontColor19)
        120-> return KeyboardBackground.SolidColor(customKeyFontColor20)
        121-> return KeyboardBackground.SolidColor(customKeyFontColor21)
        122-> return KeyboardBackground.SolidColor(customKeyFontColor22)
        123-> return KeyboardBackground.SolidColor(customKeyFontColor23)
        124-> return KeyboardBackground.SolidColor(customKeyFontColor24)
        125-> return KeyboardBackground.SolidColor(customKeyFontColor25)
        126-> return KeyboardBackground.SolidColor(customKeyFontColor26)
        //201,202,203,204,205,206,207,208,209,210,211,212,213,214,215,216,217,218,219,220,221,222,223,224,225,226,227,228,229,230,231,232,233,234
        201-> return KeyboardBackground.SolidColor(stickyKeyColor201)
        // Ids 201..234 keep the full id as the suffix, so 214 gives stickyKeyColor214. These are
        // separately named colours, not an offset into the 1..70 entries.
        202-> return KeyboardBackground.SolidColor(stickyKeyColor202)
        203-> return KeyboardBackground.SolidColor(stickyKeyColor203)
        204-> return KeyboardBackground.SolidColor(stickyKeyColor204)
        205-> return KeyboardBackground.SolidColor(stickyKeyColor205)
        206-> return KeyboardBackground.SolidColor(stickyKeyColor206)
        207-> return KeyboardBackground.SolidColor(stickyKeyColor207)
        208 -> return KeyboardBackground.SolidColor(stickyKeyColor208)
        209 -> return KeyboardBackground.SolidColor(stickyKeyColor209)
        210-> return KeyboardBackground.SolidColor(stickyKeyColor210)
        211-> return KeyboardBackground.SolidColor(stickyKeyColor211)
        212-> return KeyboardBackground.SolidColor(stickyKeyColor212)
        213-> return KeyboardBackground.SolidColor(stickyKeyColor213)
        214-> return KeyboardBackground.SolidColor(stickyKeyColor214)
        215-> return KeyboardBackground.SolidColor(stickyKeyColor215)
        216-> return KeyboardBackground.SolidColor(stickyKeyColor216)
        217-> return KeyboardBackground.SolidColor(stickyKeyColor217)
        218-> return KeyboardBackground.SolidColor(stickyKeyColor218)
        219-> return KeyboardBackground.SolidColor(stickyKeyColor219)
        220-> return KeyboardBackground.SolidColor(stickyKeyColor220)
        221-> return KeyboardBackground.SolidColor(stickyKeyColor221)
        222-> return KeyboardBackground.SolidColor(stickyKeyColor222)
        223 -> return KeyboardBackground.SolidColor(stickyKeyColor223)
        224-> return KeyboardBackground.SolidColor(stickyKeyColor224)
        225-> return KeyboardBackground.SolidColor(stickyKeyColor225)
        226-> return KeyboardBackground.SolidColor(stickyKeyColor226)
        227-> return KeyboardBackground.SolidColor(stickyKeyColor227)
        228 -> return KeyboardBackground.SolidColor(stickyKeyColor228)
        229 -> return KeyboardBackground.SolidColor(stickyKeyColor229)
        230-> return KeyboardBackground.SolidColor(stickyKeyColor230)
        231-> return KeyboardBackground.SolidColor(stickyKeyColor231)
        232-> return KeyboardBackground.SolidColor(stickyKeyColor232)
        233-> return KeyboardBackground.SolidColor(stickyKeyColor233)
        234-> return KeyboardBackground.SolidColor(stickyKeyColor234)
        //301,302,303,304,305,306,307,308,309,310,311,312,313,314,315,316,317,318,319,320,321,322,323,324,325,326
        301-> return KeyboardBackground.SolidColor(stickyKeyColor301)
        // The 301..326 block is the range that keyboardBackgrounds fills with image backgrounds.
        // Here it still produces a plain SolidColor for the sticky keys, with the full id as
        // suffix, so 317 gives stickyKeyColor317.
        302-> return KeyboardBackground.SolidColor(stickyKeyColor302)
        303-> return KeyboardBackground.SolidColor(stickyKeyColor303)
        304-> return KeyboardBackground.SolidColor(stickyKeyColor304)
        305-> return KeyboardBackground.SolidColor(stickyKeyColor305)
        306-> return KeyboardBackground.SolidColor(stickyKeyColor306)
        307-> return KeyboardBackground.SolidColor(stickyKeyColor307)
        308-> return KeyboardBackground.SolidColor(stickyKeyColor308)
        309-> return KeyboardBackground.SolidColor(stickyKeyColor309)
        310-> return KeyboardBackground.SolidColor(stickyKeyColor310)
        311-> return KeyboardBackground.SolidColor(stickyKeyColor311)
        312-> return KeyboardBackground.SolidColor(stickyKeyColor312)
        313-> return KeyboardBackground.SolidColor(stickyKeyColor313)
        314-> return KeyboardBackground.SolidColor(stickyKeyColor314)
        315-> return KeyboardBackground.SolidColor(stickyKeyColor315)
        316-> return KeyboardBackground.SolidColor(stickyKeyColor316)
        317-> return KeyboardBackground.SolidColor(stickyKeyColor317)
        318-> return KeyboardBackground.SolidColor(stickyKeyColor318)
        319-> return KeyboardBackground.SolidColor(stickyKeyColor319)
        320-> return KeyboardBackground.SolidColor(stickyKeyColor320)
        321-> return KeyboardBackground.SolidColor(stickyKeyColor321)
        322-> return KeyboardBackground.SolidColor(stickyKeyColor322)
        323-> return KeyboardBackground.SolidColor(stickyKeyColor323)
        324-> return KeyboardBackground.SolidColor(stickyKeyColor324)
        325-> return KeyboardBackground.SolidColor(stickyKeyColor325)
        326-> return KeyboardBackground.SolidColor(stickyKeyColor326)
        else -> {
            // Any id outside the listed constants, such as 11, 71, 100 or a negative number,
            // returns white25Color itself rather than a KeyboardBackground.SolidColor wrapping it.
            // A caller that only handles KeyboardBackground subtypes also has to handle this
            // Color.
            return white25Color
        }

    }

}

// 0-70: solid colours, 201-234: gradients, 301-326: images
fun keyboardBackgrounds(id: Int): Any {
    // Builds the whole-keyboard background for an id as an Any holding one of three
    // KeyboardBackground variants, chosen by range: SolidColor for 0..70, BrushBackground with a
    // linear gradient for 201..234, and ImageBackground for 301..326. Unlike the key functions, it
    // has no branch for 101..126, so those ids get the fallback. Every branch returns directly and
    // builds a new object on each call, including a new Brush for gradient ids.
    when (id) {
        // Id 0 takes defaultKeyboardBg, and for 1..70 the id equals the solidColor suffix with no
        // gaps. So keyboardBackgrounds(11) gives SolidColor(solidColor11), even though the
        // sticky-key tables and selectPopupBackground have no branch for 11.
        0-> return KeyboardBackground.SolidColor(defaultKeyboardBg)
        1-> return KeyboardBackground.SolidColor(solidColor1)
        2->return KeyboardBackground.SolidColor(solidColor2)
        3->return KeyboardBackground.SolidColor(solidColor3)
        4->return KeyboardBackground.SolidColor(solidColor4)
        5->return KeyboardBackground.SolidColor(solidColor5)
        6 -> return KeyboardBackground.SolidColor(solidColor6)
        7->return KeyboardBackground.SolidColor(solidColor7)
        8->return KeyboardBackground.SolidColor(solidColor8)
        9->return KeyboardBackground.SolidColor(solidColor9)
        10->return KeyboardBackground.SolidColor(solidColor10)
        11->return KeyboardBackground.SolidColor(solidColor11)
        12->return KeyboardBackground.SolidColor(solidColor12)
        13->return KeyboardBackground.SolidColor(solidColor13)
        14 -> return KeyboardBackground.SolidColor(solidColor14)
        15 -> return KeyboardBackground.SolidColor(solidColor15)
        16->return KeyboardBackground.SolidColor(solidColor16)
        17->return KeyboardBackground.SolidColor(solidColor17)
        18->return KeyboardBackground.SolidColor(solidColor18)
        19->return KeyboardBackground.SolidColor(solidColor19)
        20->return KeyboardBackground.SolidColor(solidColor20)
        21->return KeyboardBackground.SolidColor(solidColor21)
        22->return KeyboardBackground.SolidColor(solidColor22)
        23->return KeyboardBackground.SolidColor(solidColor23)
        24->return KeyboardBackground.SolidColor(solidColor24)
        25->return KeyboardBackground.SolidColor(solidColor25)
        26->return KeyboardBackground.SolidColor(solidColor26)
        27->return KeyboardBackground.SolidColor(solidColor27)
        28->return KeyboardBackground.SolidColor(solidColor28)
        29 -> return KeyboardBackground.SolidColor(solidColor29)
        30 -> return KeyboardBackground.SolidColor(solidColor30)
        31->return KeyboardBackground.SolidColor(solidColor31)
        32->return KeyboardBackground.SolidColor(solidColor32)
        33->return KeyboardBackground.SolidColor(solidColor33)
        34->return KeyboardBackground.SolidColor(solidColor34)
        35->return KeyboardBackground.SolidColor(solidColor35)
        36->return KeyboardBackground.SolidColor(solidColor36)
        37->return KeyboardBackground.SolidColor(solidColor37)
        38->return KeyboardBackground.SolidColor(solidColor38)
        39 -> return KeyboardBackground.SolidColor(solidColor39)
        40->return KeyboardBackground.SolidColor(solidColor40)
        41->return KeyboardBackground.SolidColor(solidColor41)
        42->return KeyboardBackground.SolidColor(solidColor42)
        43->return KeyboardBackground.SolidColor(solidColor43)
        44->return KeyboardBackground.SolidColor(solidColor44)
        45->return KeyboardBackground.SolidColor(solidColor45)
        46->return KeyboardBackground.SolidColor(solidColor46)
        47 -> return KeyboardBackground.SolidColor(solidColor47)
        48 -> return KeyboardBackground.SolidColor(solidColor48)
        49->return KeyboardBackground.SolidColor(solidColor49)
        50->return KeyboardBackground.SolidColor(solidColor50)
        51->return KeyboardBackground.SolidColor(solidColor51)
        52->return KeyboardBackground.SolidColor(solidColor52)
        53->return KeyboardBackground.SolidColor(solidColor53)
        54->return KeyboardBackground.SolidColor(solidColor54)
        55->return KeyboardBackground.SolidColor(solidColor55)
        56->return KeyboardBackground.SolidColor(solidColor56)
        57 -> return KeyboardBackground.SolidColor(solidColor57)
        58 -> return KeyboardBackground.SolidColor(solidColor58)
        59->return KeyboardBackground.SolidColor(solidColor59)
        60->return KeyboardBackground.SolidColor(solidColor60)
        61->return KeyboardBackground.SolidColor(solidColor61)
        62->return KeyboardBackground.SolidColor(solidColor62)
        63->return KeyboardBackground.SolidColor(solidColor63)
        64->return KeyboardBackground.SolidColor(solidColor64)
        65->return KeyboardBackground.SolidColor(solidColor65)
        66 -> return KeyboardBackground.SolidColor(solidColor66)
        67 -> return KeyboardBackground.SolidColor(solidColor67)
        68->return KeyboardBackground.SolidColor(solidColor68)
        69->return KeyboardBackground.SolidColor(solidColor69)
        70->return KeyboardBackground.SolidColor(solidColor70)
        // Gradient ids wrap Brush.linearGradient with only colors given, so Compose uses its
        // defaults. The line runs from Offset.Zero to Offset.Infinite, which resolves to the
        // top-left and bottom-right of the drawn area, with clamped tiling. With two colours the
        // stops fall at 0 and 1, so id 201 blends gradiant1Clr1 into gradiant1Clr2 across the
        // diagonal. Throughout 201..234 the gradiant number is the id minus 200.
        201-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant1Clr1, gradiant1Clr2),
        ))
        202-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant2Clr1, gradiant2Clr2),
        ))
        203-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant3Clr1, gradiant3Clr2),
        ))
        204-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant4Clr1, gradiant4Clr2),
        ))
        205-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant5Clr1, gradiant5Clr2),
        ))
        206-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant6Clr1, gradiant6Clr2),
        ))
        207-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant7Clr1, gradiant7Clr2),
        ))
        208-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant8Clr1, gradiant8Clr2),
        ))
        209-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant9Clr1, gradiant9Clr2),
        ))
        210-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant10Clr1, gradiant10Clr2),
        ))
        211-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant11Clr1, gradiant11Clr2),
        ))
        212-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant12Clr1, gradiant12Clr2),
        ))
        213-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant13Clr1, gradiant13Clr2),
        ))
        214-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant14Clr1, gradiant14Clr2),
        ))
        215-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant15Clr1, gradiant15Clr2),
        ))
        // Id 216 is the only gradient with three colours. With no explicit stops they are spread
        // evenly: gradiant16Clr1 at 0, gradiant16Clr2 at 0.5 and gradiant16Clr3 at 1 along the
        // diagonal.
        216-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant16Clr1, gradiant16Clr2,gradiant16Clr3),
        ))
        217-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant17Clr1, gradiant17Clr2),
        ))
        218-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant18Clr1, gradiant18Clr2),
        ))
        219-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant19Clr1, gradiant19Clr2),
        ))
        220-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant20Clr1, gradiant20Clr2),
        ))
        221-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant21Clr1, gradiant21Clr2),
        ))
        222-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant22Clr1, gradiant22Clr2),
        ))
        223-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant23Clr1, gradiant23Clr2),
        ))
        224-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant24Clr1, gradiant24Clr2),
        ))
        225-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant25Clr1, gradiant25Clr2),
        ))
        226-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant26Clr1, gradiant26Clr2),
        ))
        227-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant27Clr1, gradiant27Clr2),
        ))
        228-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant28Clr1, gradiant28Clr2),
        ))
        229-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant29Clr1, gradiant29Clr2),
        ))
        230-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant30Clr1, gradiant30Clr2),
        ))
        231-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant31Clr1, gradiant31Clr2),
        ))
        232-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant32Clr1, gradiant32Clr2),
        ))
        233-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant33Clr1, gradiant33Clr2),
        ))
        234-> return KeyboardBackground.BrushBackground(Brush.linearGradient(
            colors = listOf(gradiant34Clr1, gradiant34Clr2),
        ))
        // Image ids map to R.drawable.board_bg1 to board_bg26, the suffix being the id minus 300,
        // so 317 gives board_bg17. ImageBackground receives only that integer id.
        301-> return KeyboardBackground.ImageBackground(R.drawable.board_bg1)
        302-> return KeyboardBackground.ImageBackground(R.drawable.board_bg2)
        303-> return KeyboardBackground.ImageBackground(R.drawable.board_bg3)
        304->return KeyboardBackground.ImageBackground(R.drawable.board_bg4)
        305->return KeyboardBackground.ImageBackground(R.drawable.board_bg5)
        306->return KeyboardBackground.ImageBackground(R.drawable.board_bg6)
        307->return KeyboardBackground.ImageBackground(R.drawable.board_bg7)
        308->return KeyboardBackground.ImageBackground(R.drawable.board_bg8)
        309->return KeyboardBackground.ImageBackground(R.drawable.board_bg9)
        310->return KeyboardBackground.ImageBackground(R.drawable.board_bg10)
        311->return KeyboardBackground.ImageBackground(R.drawable.board_bg11)
        312->return KeyboardBackground.ImageBackground(R.drawable.board_bg12)
        313->return KeyboardBackground.ImageBackground(R.drawable.board_bg13)
        314->return KeyboardBackground.ImageBackground(R.drawable.board_bg14)
        315->return KeyboardBackground.ImageBackground(R.drawable.board_bg15)
        316-> return KeyboardBackground.ImageBackground(R.drawable.board_bg16)
        317 -> return KeyboardBackground.ImageBackground(R.drawable.board_bg17)
        318->return KeyboardBackground.ImageBackground(R.drawable.board_bg18)
        319->return KeyboardBackground.ImageBackground(R.drawable.board_bg19)
        320->return KeyboardBackground.ImageBackground(R.drawable.board_bg20)
        321 -> return KeyboardBackground.ImageBackground(R.drawable.board_bg21)
        322 -> return KeyboardBackground.ImageBackground(R.drawable.board_bg22)
        323->return KeyboardBackground.ImageBackground(R.drawable.board_bg23)
        324->return KeyboardBackground.ImageBackground(R.drawable.board_bg24)
        325->return KeyboardBackground.ImageBackground(R.drawable.board_bg25)
        // After 326 the table ends. Any other id, including 71..200, 235..300 and anything above
        // 326, becomes SolidColor(whiteFaded). Unlike the sticky function, this fallback is still
        // a KeyboardBackground, so every result here is one of the three variants.
        326->return KeyboardBackground.ImageBackground(R.drawable.board_bg26)
        else -> return KeyboardBackground.SolidColor(whiteFaded)
    }
}

/**
 * Returns the normal key background as a bare Color. Each entry wraps a colour in
 * KeyboardBackground.SolidColor and reads back its color property. The table matches
 * selectCustomKeysBackground entry for entry, which returns the wrapper instead. Ids that are not
 * listed fall out of the when, which has no else, to the return after it.
 */
fun keysSolidBg(
    id: Int
): Color {
    // The when is a statement, not an expression, so it needs no else. A matching branch returns
    // early, and any other id carries on to the final line of the function.
    when (id) {
        // Id 0 uses defaultKeyboardKeyBg, and for 1..10 the keyColor suffix equals the id.
        0 -> return KeyboardBackground.SolidColor(defaultKeyboardKeyBg).color
        1 -> return KeyboardBackground.SolidColor(keyColor1).color
        2 -> return KeyboardBackground.SolidColor(keyColor2).color
        3 -> return KeyboardBackground.SolidColor(keyColor3).color
        4 -> return KeyboardBackground.SolidColor(keyColor4).color
        5 -> return KeyboardBackground.SolidColor(keyColor5).color
        6 -> return KeyboardBackground.SolidColor(keyColor6).color
        7 -> return KeyboardBackground.SolidColor(keyColor7).color
        8 -> return KeyboardBackground.SolidColor(keyColor8).color
        9 -> return KeyboardBackground.SolidColor(keyColor9).color
        10 -> return KeyboardBackground.SolidColor(keyColor10).color
        // From 11 on, the mapping no longer follows the suffix. Id 11 reuses keyColor5, so ids 5
        // and 11 give equal key fills. Many later ids share one of white15Color, white20Color,
        // white25Color, black15Color, black20Color or black25Color.
        11 -> return KeyboardBackground.SolidColor(keyColor5).color
        12 -> return KeyboardBackground.SolidColor(white15Color).color
        // Id 13 takes keyColor213 and id 19 takes keyColor31, so a keyColor suffix does not
        // identify the id that uses it. Search for every use of a colour by name before renaming
        // or removing it.
        13 -> return KeyboardBackground.SolidColor(keyColor213).color
        14 -> return KeyboardBackground.SolidColor(white20Color).color
        15 -> return KeyboardBackground.SolidColor(white20Color).color
        16 -> return KeyboardBackground.SolidColor(white20Color).color
        17 -> return KeyboardBackground.SolidColor(white20Color).color
        18 -> return KeyboardBackground.SolidColor(white20Color).color
        19 -> return KeyboardBackground.SolidColor(keyColor31).color
        20 -> return KeyboardBackground.SolidColor(black15Color).color
        21 -> return KeyboardBackground.SolidColor(black15Color).color
        22 -> return KeyboardBackground.SolidColor(black15Color).color
        23 -> return KeyboardBackground.SolidColor(black15Color).color
        24 -> return KeyboardBackground.SolidColor(white25Color).color
        25 -> return KeyboardBackground.SolidColor(white20Color).color
        26 -> return KeyboardBackground.SolidColor(white25Color).color
        27 -> return KeyboardBackground.SolidColor(white20Color).color
        28 -> return KeyboardBackground.SolidColor(white20Color).color
        29 -> return KeyboardBackground.SolidColor(white20Color).color
        30 -> return KeyboardBackground.SolidColor(white20Color).color
        31 -> return KeyboardBackground.SolidColor(black20Color).color
        32 -> return KeyboardBackground.SolidColor(black20Color).color
        33 -> return KeyboardBackground.SolidColor(black20Color).color
        34 -> return KeyboardBackground.SolidColor(keyColor34).color
        35 -> return KeyboardBackground.SolidColor(black15Color).color
        36 -> return KeyboardBackground.SolidColor(keyColor36).color
        37 -> return KeyboardBackground.SolidColor(white15Color).color
        38 -> return KeyboardBackground.SolidColor(white15Color).color
        39 -> return KeyboardBackground.SolidColor(white25Color).color
        40 -> return KeyboardBackground.SolidColor(black20Color).color
        41 -> return KeyboardBackground.SolidColor(white25Color).color
        42 -> return KeyboardBackground.SolidColor(black25Color).color
        43 -> return KeyboardBackground.SolidColor(keyColor43).color
        44 -> return KeyboardBackground.SolidColor(keyColor44).color
        45 -> return KeyboardBackground.SolidColor(black25Color).color
        46 -> return KeyboardBackground.SolidColor(black25Color).color
        47 -> return KeyboardBackground.SolidColor(keyColor47).color
        48 -> return KeyboardBackground.SolidColor(keyColor48).color
        49 -> return KeyboardBackground.SolidColor(black20Color).color
        50 -> return KeyboardBackground.SolidColor(black20Color).color
        51 -> return KeyboardBackground.SolidColor(keyColor51).color
        52 -> return KeyboardBackground.SolidColor(keyColor52).color
        53 -> return KeyboardBackground.SolidColor(black15Color).color
        54 -> return KeyboardBackground.SolidColor(black15Color).color
        55 -> return KeyboardBackground.SolidColor(white25Color).color
        56 -> return KeyboardBackground.SolidColor(black20Color).color
        57 -> return KeyboardBackground.SolidColor(keyColor57).color
        58 -> return KeyboardBackground.SolidColor(white20Color).color
        59 -> return KeyboardBackground.SolidColor(black15Color).color
        60 -> return KeyboardBackground.SolidColor(black20Color).color
        61 -> return KeyboardBackground.SolidColor(keyColor61).color
        62 -> return KeyboardBackground.SolidColor(keyColor62).color
        63 -> return KeyboardBackground.SolidColor(keyColor63).color
        64 -> return KeyboardBackground.SolidColor(black15Color).color
        65 -> return KeyboardBackground.SolidColor(black15Color).color
        66 -> return KeyboardBackground.SolidColor(keyColor66).color
        67 -> return KeyboardBackground.SolidColor(white15Color).color
        68 -> return KeyboardBackground.SolidColor(black15Color).color
        69 -> return KeyboardBackground.SolidColor(keyColor69).color
        70 -> return KeyboardBackground.SolidColor(keyColor70).color
        //101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126
        101 -> return KeyboardBackground.SolidColor(customKeyFontColor1).color
        // For 101..126 the key fill comes from the same customKeyFontColor that
        // selectKeysFontColor returns for the label. With id 103, both the key fill and its text
        // are built from customKeyFontColor3.
        102 -> return KeyboardBackground.SolidColor(customKeyFontColor2).color
        103 -> return KeyboardBackground.SolidColor(customKeyFontColor3).color
        104 -> return KeyboardBackground.SolidColor(customKeyFontColor4).color
        105 -> return KeyboardBackground.SolidColor(customKeyFontColor5).color
        106 -> return KeyboardBackground.SolidColor(customKeyFontColor6).color
        107 -> return KeyboardBackground.SolidColor(customKeyFontColor7).color
        108 -> return KeyboardBackground.SolidColor(customKeyFontColor8).color
        109 -> return KeyboardBackground.SolidColor(customKeyFontColor9).color
        110 -> return KeyboardBackground.SolidColor(customKeyFontColor10).color
        111 -> return KeyboardBackground.SolidColor(customKeyFontColor11).color
        112 -> return KeyboardBackground.SolidColor(customKeyFontColor12).color
        113 -> return KeyboardBackground.SolidColor(customKeyFontColor13).color
        114 -> return KeyboardBackground.SolidColor(customKeyFontColor14).color
        115 -> return KeyboardBackground.SolidColor(customKeyFontColor15).color
        116 -> return KeyboardBackground.SolidColor(customKeyFontColor16).color
        117 -> return KeyboardBackground.SolidColor(customKeyFontColor17).color
        118 -> return KeyboardBackground.SolidColor(customKeyFontColor18).color
        119 -> return KeyboardBackground.SolidColor(customKeyFontColor19).color
        120 -> return KeyboardBackground.SolidColor(customKeyFontColor20).color
        121 -> return KeyboardBackground.SolidColor(customKeyFontColor21).color
        122 -> return KeyboardBackground.SolidColor(customKeyFontColor22).color
        123 -> return KeyboardBackground.SolidColor(customKeyFontColor23).color
        124 -> return KeyboardBackground.SolidColor(customKeyFontColor24).color
        125 -> return KeyboardBackground.SolidColor(customKeyFontColor25).color
        126 -> return KeyboardBackground.SolidColor(customKeyFontColor26).color
        //201,202,203,204,205,206,207,208,209,210,211,212,213,214,215,216,217,218,219,220,221,222,223,224,225,226,227,228,229,230,231,232,233,234
        201 -> return KeyboardBackground.SolidColor(keyColor21).color
        // Gradient ids 201..210 borrow keyColor21..keyColor30, the suffix being the id minus 180,
        // so 201 gives keyColor21 and 210 gives keyColor30. The rest of the gradient range uses
        // shared white or black entries, except 218, which uses keyColor218.
        202 -> return KeyboardBackground.SolidColor(keyColor22).color
        203 -> return KeyboardBackground.SolidColor(keyColor23).color
        204 -> return KeyboardBackground.SolidColor(keyColor24).color
        205 -> return KeyboardBackground.SolidColor(keyColor25).color
        206 -> return KeyboardBackground.SolidColor(keyColor26).color
        207 -> return KeyboardBackground.SolidColor(keyColor27).color
        208 -> return KeyboardBackground.SolidColor(keyColor28).color
        209 -> return KeyboardBackground.SolidColor(keyColor29).color
        210 -> return KeyboardBackground.SolidColor(keyColor30).color
        211 -> return KeyboardBackground.SolidColor(black15Color).color
        212 -> return KeyboardBackground.SolidColor(white15Color).color
        213 -> return KeyboardBackground.SolidColor(white15Color).color
        214 -> return KeyboardBackground.SolidColor(white25Color).color
        215 -> return KeyboardBackground.SolidColor(white25Color).color
        216 -> return KeyboardBackground.SolidColor(white25Color).color
        217 -> return KeyboardBackground.SolidColor(white25Color).color
        218 -> return KeyboardBackground.SolidColor(keyColor218).color
        219 -> return KeyboardBackground.SolidColor(white25Color).color
        220 -> return KeyboardBackground.SolidColor(white25Color).color
        221 -> return KeyboardBackground.SolidColor(white25Color).color
        222 -> return KeyboardBackground.SolidColor(white25Color).color
        223 -> return KeyboardBackground.SolidColor(black15Color).color
        224 -> return KeyboardBackground.SolidColor(white20Color).color
        225 -> return KeyboardBackground.SolidColor(white20Color).color
        226 -> return KeyboardBackground.SolidColor(white25Color).color
        227 -> return KeyboardBackground.SolidColor(white25Color).color
        228 -> return KeyboardBackground.SolidColor(white25Color).color
        229 -> return KeyboardBackground.SolidColor(black25Color).color
        230 -> return KeyboardBackground.SolidColor(black20Color).color
        231 -> return KeyboardBackground.SolidColor(black20Color).color
        232 -> return KeyboardBackground.SolidColor(black30Color).color
        233 -> return KeyboardBackground.SolidColor(black30Color).color
        234 -> return KeyboardBackground.SolidColor(black30Color).color
        // Among image ids, only 311..318, 321, 323 and 326 have entries. Id 314 gives
        // white15Color, 323 gives white35Color, and the others give white30Color. The remaining
        // image ids, such as 301 or 320, fall through to the final return.
        321 -> return KeyboardBackground.SolidColor(white30Color).color
        323 -> return KeyboardBackground.SolidColor(white35Color).color
        326 -> return KeyboardBackground.SolidColor(white30Color).color
        314 -> return KeyboardBackground.SolidColor(white15Color).color
        // These seven constants share one branch because they share white30Color. Id 314 is
        // handled by its own branch just above, since it gives white15Color instead.
        311, 312, 313, 315, 316, 317, 318 -> return KeyboardBackground.SolidColor(
            white30Color
        ).color

    }
    // Reached for every id the when does not match, for example 71, 150, 301 or -1. The result is
    // white25Color, read through the same SolidColor wrap as the listed entries.
    return KeyboardBackground.SolidColor(white25Color).color
}

/**
 * Returns the sticky key background as a bare Color, using the same id table as
 * selectStickyKeysBackground. Each entry wraps defaultKeyboardStickyBg, a stickyKeyColor or a
 * customKeyFontColor in SolidColor and reads its color back. The when is the return expression, so
 * it must be exhaustive over Int, and the else branch provides that.
 */
fun keysStickBg(
    id: Int
): Color {
    // A branch value becomes the function result directly. The else branch uses an explicit return
    // instead, which leaves the function with the same effect.
    return when (id) {
        // Id 0 uses defaultKeyboardStickyBg, the same default used by selectStickyKeysBackground.
        0 -> KeyboardBackground.SolidColor(defaultKeyboardStickyBg).color
        1 -> KeyboardBackground.SolidColor(stickyKeyColor1).color
        2 -> KeyboardBackground.SolidColor(stickyKeyColor2).color
        3 -> KeyboardBackground.SolidColor(stickyKeyColor3).color
        4 -> KeyboardBackground.SolidColor(stickyKeyColor4).color
        5 -> KeyboardBackground.SolidColor(stickyKeyColor5).color
        6 -> KeyboardBackground.SolidColor(stickyKeyColor6).color
        7 -> KeyboardBackground.SolidColor(stickyKeyColor7).color
        8 -> KeyboardBackground.SolidColor(stickyKeyColor8).color
        9 -> KeyboardBackground.SolidColor(stickyKeyColor9).color
        // There is no branch for 11, so keysStickBg(11) takes the else branch and yields
        // white25Color, as selectStickyKeysBackground(11) does.
        10 -> KeyboardBackground.SolidColor(stickyKeyColor10).color
        //12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70
        12 -> KeyboardBackground.SolidColor(stickyKeyColor12).color
        // From 12 through 70 the id equals the stickyKeyColor suffix, so 33 reads the color of
        // SolidColor(stickyKeyColor33).
        13 -> KeyboardBackground.SolidColor(stickyKeyColor13).color
        14 -> KeyboardBackground.SolidColor(stickyKeyColor14).color
        15 -> KeyboardBackground.SolidColor(stickyKeyColor15).color
        16 -> KeyboardBackground.SolidColor(stickyKeyColor16).color
        17 -> KeyboardBackground.SolidColor(stickyKeyColor17).color
        18 -> KeyboardBackground.SolidColor(stickyKeyColor18).color
        19 -> KeyboardBackground.SolidColor(stickyKeyColor19).color
        20 -> KeyboardBackground.SolidColor(stickyKeyColor20).color
        21 -> KeyboardBackground.SolidColor(stickyKeyColor21).color
        22 -> KeyboardBackground.SolidColor(stickyKeyColor22).color
        23 -> KeyboardBackground.SolidColor(stickyKeyColor23).color
        24 -> KeyboardBackground.SolidColor(stickyKeyColor24).color
        25 -> KeyboardBackground.SolidColor(stickyKeyColor25).color
        26 -> KeyboardBackground.SolidColor(stickyKeyColor26).color
        27 -> KeyboardBackground.SolidColor(stickyKeyColor27).color
        28 -> KeyboardBackground.SolidColor(stickyKeyColor28).color
        29 -> KeyboardBackground.SolidColor(stickyKeyColor29).color
        30 -> KeyboardBackground.SolidColor(stickyKeyColor30).color
        31 -> KeyboardBackground.SolidColor(stickyKeyColor31).color
        32 -> KeyboardBackground.SolidColor(stickyKeyColor32).color
        33 -> KeyboardBackground.SolidColor(stickyKeyColor33).color
        34 -> KeyboardBackground.SolidColor(stickyKeyColor34).color
        35 -> KeyboardBackground.SolidColor(stickyKeyColor35).color
        36 -> KeyboardBackground.SolidColor(stickyKeyColor36).color
        37 -> KeyboardBackground.SolidColor(stickyKeyColor37).color
        38 -> KeyboardBackground.SolidColor(stickyKeyColor38).color
        39 -> KeyboardBackground.SolidColor(stickyKeyColor39).color
        40 -> KeyboardBackground.SolidColor(stickyKeyColor40).color
        41 -> KeyboardBackground.SolidColor(stickyKeyColor41).color
        42 -> KeyboardBackground.SolidColor(stickyKeyColor42).color
        43 -> KeyboardBackground.SolidColor(stickyKeyColor43).color
        44 -> KeyboardBackground.SolidColor(stickyKeyColor44).color
        45 -> KeyboardBackground.SolidColor(stickyKeyColor45).color
        46 -> KeyboardBackground.SolidColor(stickyKeyColor46).color
        47 -> KeyboardBackground.SolidColor(stickyKeyColor47).color
        48 -> KeyboardBackground.SolidColor(stickyKeyColor48).color
        49 -> KeyboardBackground.SolidColor(stickyKeyColor49).color
        50 -> KeyboardBackground.SolidColor(stickyKeyColor50).color
        51 -> KeyboardBackground.SolidColor(stickyKeyColor51).color
        52 -> KeyboardBackground.SolidColor(stickyKeyColor52).color
        53 -> KeyboardBackground.SolidColor(stickyKeyColor53).color
        54 -> KeyboardBackground.SolidColor(stickyKeyColor54).color
        55 -> KeyboardBackground.SolidColor(stickyKeyColor55).color
        56 -> KeyboardBackground.SolidColor(stickyKeyColor56).color
        57 -> KeyboardBackground.SolidColor(stickyKeyColor57).color
        58 -> KeyboardBackground.SolidColor(stickyKeyColor58).color
        59 -> KeyboardBackground.SolidColor(stickyKeyColor59).color
        60 -> KeyboardBackground.SolidColor(stickyKeyColor60).color
        61 -> KeyboardBackground.SolidColor(stickyKeyColor61).color
        62 -> KeyboardBackground.SolidColor(stickyKeyColor62).color
        63 -> KeyboardBackground.SolidColor(stickyKeyColor63).color
        64 -> KeyboardBackground.SolidColor(stickyKeyColor64).color
        65 -> KeyboardBackground.SolidColor(stickyKeyColor65).color
        66 -> KeyboardBackground.SolidColor(stickyKeyColor66).color
        67 -> KeyboardBackground.SolidColor(stickyKeyColor67).color
        68 -> KeyboardBackground.SolidColor(stickyKeyColor68).color
        69 -> KeyboardBackground.SolidColor(stickyKeyColor69).color
        70 -> KeyboardBackground.SolidColor(stickyKeyColor70).color
        //101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126
        101 -> KeyboardBackground.SolidColor(customKeyFontColor1).color
        // Ids 101..126 give customKeyFontColor(id minus 100), the same colours keysSolidBg uses
        // for normal key fills at these ids. In this range, sticky and normal keys get the same
        // fill.
        102 -> KeyboardBackground.SolidColor(customKeyFontColor2).color
        103 -> KeyboardBackground.SolidColor(customKeyFontColor3).color
        104 -> KeyboardBackground.SolidColor(customKeyFontColor4).color
        105 -> KeyboardBackground.SolidColor(customKeyFontColor5).color
        106 -> KeyboardBackground.SolidColor(customKeyFontColor6).color
        107 -> KeyboardBackground.SolidColor(customKeyFontColor7).color
        108 -> KeyboardBackground.SolidColor(customKeyFontColor8).color
        109 -> KeyboardBackground.SolidColor(customKeyFontColor9).color
        110 -> KeyboardBackground.SolidColor(customKeyFontColor10).color
        111 -> KeyboardBackground.SolidColor(customKeyFontColor11).color
        112 -> KeyboardBackground.SolidColor(customKeyFontColor12).color
        113 -> KeyboardBackground.SolidColor(customKeyFontColor13).color
        114 -> KeyboardBackground.SolidColor(customKeyFontColor14).color
        115 -> KeyboardBackground.SolidColor(customKeyFontColor15).color
        116 -> KeyboardBackground.SolidColor(customKeyFontColor16).color
        117 -> KeyboardBackground.SolidColor(customKeyFontColor17).color
        118 -> KeyboardBackground.SolidColor(customKeyFontColor18).color
        119 -> KeyboardBackground.SolidColor(customKeyFontColor19).color
        120 -> KeyboardBackground.SolidColor(customKeyFontColor20).color
        121 -> KeyboardBackground.SolidColor(customKeyFontColor21).color
        122 -> KeyboardBackground.SolidColor(customKeyFontColor22).color
        123 -> KeyboardBackground.SolidColor(customKeyFontColor23).color
        124 -> KeyboardBackground.SolidColor(customKeyFontColor24).color
        125 -> KeyboardBackground.SolidColor(customKeyFontColor25).color
        126 -> KeyboardBackground.SolidColor(customKeyFontColor26).color
        //201,202,203,204,205,206,207,208,209,210,211,212,213,214,215,216,217,218,219,220,221,222,223,224,225,226,227,228,229,230,231,232,233,234
        201 -> KeyboardBackground.SolidColor(stickyKeyColor201).color
        // For 201..234 the full id is the stickyKeyColor suffix, so each gradient id has its own
        // sticky colour. keysSolidBg, by contrast, maps most of these ids to shared white or black
        // entries.
        202 -> KeyboardBackground.SolidColor(stickyKeyColor202).color
        203 -> KeyboardBackground.SolidColor(stickyKeyColor203).color
        204 -> KeyboardBackground.SolidColor(stickyKeyColor204).color
        205 -> KeyboardBackground.SolidColor(stickyKeyColor205).color
        206 -> KeyboardBackground.SolidColor(stickyKeyColor206).color
        207 -> KeyboardBackground.SolidColor(stickyKeyColor207).color
        208 -> KeyboardBackground.SolidColor(stickyKeyColor208).color
        209 -> KeyboardBackground.SolidColor(stickyKeyColor209).color
        210 -> KeyboardBackground.SolidColor(stickyKeyColor210).color
        211 -> KeyboardBackground.SolidColor(stickyKeyColor211).color
        212 -> KeyboardBackground.SolidColor(stickyKeyColor212).color
        213 -> KeyboardBackground.SolidColor(stickyKeyColor213).color
        214 -> KeyboardBackground.SolidColor(stickyKeyColor214).color
        215 -> KeyboardBackground.SolidColor(stickyKeyColor215).color
        216 -> KeyboardBackground.SolidColor(stickyKeyColor216).color
        217 -> KeyboardBackground.SolidColor(stickyKeyColor217).color
        218 -> KeyboardBackground.SolidColor(stickyKeyColor218).color
        219 -> KeyboardBackground.SolidColor(stickyKeyColor219).color
        220 -> KeyboardBackground.SolidColor(stickyKeyColor220).color
        221 -> KeyboardBackground.SolidColor(stickyKeyColor221).color
        222 -> KeyboardBackground.SolidColor(stickyKeyColor222).color
        223 -> KeyboardBackground.SolidColor(stickyKeyColor223).color
        224 -> KeyboardBackground.SolidColor(stickyKeyColor224).color
        225 -> KeyboardBackground.SolidColor(stickyKeyColor225).color
        226 -> KeyboardBackground.SolidColor(stickyKeyColor226).color
        227 -> KeyboardBackground.SolidColor(stickyKeyColor227).color
        228 -> KeyboardBackground.SolidColor(stickyKeyColor228).color
        229 -> KeyboardBackground.SolidColor(stickyKeyColor229).color
        230 -> KeyboardBackground.SolidColor(stickyKeyColor230).color
        231 -> KeyboardBackground.SolidColor(stickyKeyColor231).color
        232 -> KeyboardBackground.SolidColor(stickyKeyColor232).color
        233 -> KeyboardBackground.SolidColor(stickyKeyColor233).color
        234 -> KeyboardBackground.SolidColor(stickyKeyColor234).color
        //301,302,303,304,305,306,307,308,309,310,311,312,313,314,315,316,317,318,319,320,321,322,323,324,325,326
        301 -> KeyboardBackground.SolidColor(stickyKeyColor301).color
        // Every image id 301..326 has its own sticky colour here, whereas keysSolidBg lists only
        // some image ids and sends the rest to its default.
        302 -> KeyboardBackground.SolidColor(stickyKeyColor302).color
        303 -> KeyboardBackground.SolidColor(stickyKeyColor303).color
        304 -> KeyboardBackground.SolidColor(stickyKeyColor304).color
        305 -> KeyboardBackground.SolidColor(stickyKeyColor305).color
        306 -> KeyboardBackground.SolidColor(stickyKeyColor306).color
        307 -> KeyboardBackground.SolidColor(stickyKeyColor307).color
        308 -> KeyboardBackground.SolidColor(stickyKeyColor308).color
        309 -> KeyboardBackground.SolidColor(stickyKeyColor309).color
        310 -> KeyboardBackground.SolidColor(stickyKeyColor310).color
        311 -> KeyboardBackground.SolidColor(stickyKeyColor311).color
        312 -> KeyboardBackground.SolidColor(stickyKeyColor312).color
        313 -> KeyboardBackground.SolidColor(stickyKeyColor313).color
        314 -> KeyboardBackground.SolidColor(stickyKeyColor314).color
        315 -> KeyboardBackground.SolidColor(stickyKeyColor315).color
        316 -> KeyboardBackground.SolidColor(stickyKeyColor316).color
        317 -> KeyboardBackground.SolidColor(stickyKeyColor317).color
        318 -> KeyboardBackground.SolidColor(stickyKeyColor318).color
        319 -> KeyboardBackground.SolidColor(stickyKeyColor319).color
        320 -> KeyboardBackground.SolidColor(stickyKeyColor320).color
        321 -> KeyboardBackground.SolidColor(stickyKeyColor321).color
        322 -> KeyboardBackground.SolidColor(stickyKeyColor322).color
        323 -> KeyboardBackground.SolidColor(stickyKeyColor323).color
        324 -> KeyboardBackground.SolidColor(stickyKeyColor324).color
        325 -> KeyboardBackground.SolidColor(stickyKeyColor325).color
        326 -> KeyboardBackground.SolidColor(stickyKeyColor326).color

        else -> {
            // Any unlisted id, such as 11, 71..100, 127..200 or anything above 326, returns
            // white25Color directly, without going through the SolidColor wrap used by every other
            // branch.
            return white25Color
        }
    }
}

/**
 * Returns the normal key background wrapped in a KeyboardBackground.SolidColor, typed as Any. The
 * table matches keysSolidBg entry for entry, and keysSolidBg returns the bare color, so a change
 * to either needs the same change in the other. Every result here, including the fallback, is a
 * SolidColor, so a caller that checks for that one variant covers all ids.
 */
fun selectCustomKeysBackground(id : Int): Any {
    // Branches return from the function directly, and each constant appears in only one branch, so
    // the first match is the only match.
    when(id){
        // Id 0 uses defaultKeyboardKeyBg, and 1..10 map to keyColor1..keyColor10 by suffix.
        0 -> return KeyboardBackground.SolidColor(defaultKeyboardKeyBg)
        1 -> return KeyboardBackground.SolidColor(keyColor1)
        2 -> return KeyboardBackground.SolidColor(keyColor2)
        3 -> return KeyboardBackground.SolidColor(keyColor3)
        4-> return KeyboardBackground.SolidColor(keyColor4)
        5-> return KeyboardBackground.SolidColor(keyColor5)
        6-> return KeyboardBackground.SolidColor(keyColor6)
        7-> return KeyboardBackground.SolidColor(keyColor7)
        8 -> return KeyboardBackground.SolidColor(keyColor8)
        9 -> return KeyboardBackground.SolidColor(keyColor9)
        10-> return KeyboardBackground.SolidColor(keyColor10)
        // Id 11 repeats keyColor5, so ids 5 and 11 give equal key fills. From here to 70 the
        // entries mix numbered keyColors with shared entries: for example, 20 gives black15Color
        // and 24 gives white25Color.
        11-> return KeyboardBackground.SolidColor(keyColor5)
        12-> return KeyboardBackground.SolidColor(white15Color)
        13-> return KeyboardBackground.SolidColor(keyColor213)
        14-> return KeyboardBackground.SolidColor(white20Color)
        15-> return KeyboardBackground.SolidColor(white20Color)
        16-> return KeyboardBackground.SolidColor(white20Color)
        17-> return KeyboardBackground.SolidColor(white20Color)
        18-> return KeyboardBackground.SolidColor(white20Color)
        19-> return KeyboardBackground.SolidColor(keyColor31)
        20-> return KeyboardBackground.SolidColor(black15Color)
        21-> return KeyboardBackground.SolidColor(black15Color)
        22-> return KeyboardBackground.SolidColor(black15Color)
        23-> return KeyboardBackground.SolidColor(black15Color)
        24-> return KeyboardBackground.SolidColor(white25Color)
        25-> return KeyboardBackground.SolidColor(white20Color)
        26-> return KeyboardBackground.SolidColor(white25Color)
        27-> return KeyboardBackground.SolidColor(white20Color)
        28-> return KeyboardBackground.SolidColor(white20Color)
        29-> return KeyboardBackground.SolidColor(white20Color)
        30-> return KeyboardBackground.SolidColor(white20Color)
        31-> return KeyboardBackground.SolidColor(black20Color)
        32-> return KeyboardBackground.SolidColor(black20Color)
        33-> return KeyboardBackground.SolidColor(black20Color)
        34-> return KeyboardBackground.SolidColor(keyColor34)
        35-> return KeyboardBackground.SolidColor(black15Color)
        36-> return KeyboardBackground.SolidColor(keyColor36)
        37-> return KeyboardBackground.SolidColor(white15Color)
        38-> return KeyboardBackground.SolidColor(white15Color)
        39-> return KeyboardBackground.SolidColor(white25Color)
        40-> return KeyboardBackground.SolidColor(black20Color)
        41-> return KeyboardBackground.SolidColor(white25Color)
        42-> return KeyboardBackground.SolidColor(black25Color)
        43-> return KeyboardBackground.SolidColor(keyColor43)
        44-> return KeyboardBackground.SolidColor(keyColor44)
        45-> return KeyboardBackground.SolidColor(black25Color)
        46-> return KeyboardBackground.SolidColor(black25Color)
        47-> return KeyboardBackground.SolidColor(keyColor47)
        48-> return KeyboardBackground.SolidColor(keyColor48)
        49-> return KeyboardBackground.SolidColor(black20Color)
        50-> return KeyboardBackground.SolidColor(black20Color)
        51-> return KeyboardBackground.SolidColor(keyColor51)
        52-> return KeyboardBackground.SolidColor(keyColor52)
        53-> return KeyboardBackground.SolidColor(black15Color)
        54-> return KeyboardBackground.SolidColor(black15Color)
        55-> return KeyboardBackground.SolidColor(white25Color)
        56-> return KeyboardBackground.SolidColor(black20Color)
        57-> return KeyboardBackground.SolidColor(keyColor57)
        58-> return KeyboardBackground.SolidColor(white20Color)
        59-> return KeyboardBackground.SolidColor(black15Color)
        60-> return KeyboardBackground.SolidColor(black20Color)
        61-> return KeyboardBackground.SolidColor(keyColor61)
        62-> return KeyboardBackground.SolidColor(keyColor62)
        63-> return KeyboardBackground.SolidColor(keyColor63)
        64-> return KeyboardBackground.SolidColor(black15Color)
        65-> return KeyboardBackground.SolidColor(black15Color)
        66-> return KeyboardBackground.SolidColor(keyColor66)
        67-> return KeyboardBackground.SolidColor(white15Color)
        68-> return KeyboardBackground.SolidColor(black15Color)
        69-> return KeyboardBackground.SolidColor(keyColor69)
        70-> return KeyboardBackground.SolidColor(keyColor70)
        // Ids 101..126 wrap customKeyFontColor(id minus 100) with its alpha unchanged.
        // selectSmartBarKeyBg, by contrast, applies a caller-given alpha to the same colours.
        101-> return KeyboardBackground.SolidColor(customKeyFontColor1)
        102-> return KeyboardBackground.SolidColor(customKeyFontColor2)
        103-> return KeyboardBackground.SolidColor(customKeyFontColor3)
        104-> return KeyboardBackground.SolidColor(customKeyFontColor4)
        105-> return KeyboardBackground.SolidColor(customKeyFontColor5)
        106-> return KeyboardBackground.SolidColor(customKeyFontColor6)
        107-> return KeyboardBackground.SolidColor(customKeyFontColor7)
        108 -> return KeyboardBackground.SolidColor(customKeyFontColor8)
        109 -> return KeyboardBackground.SolidColor(customKeyFontColor9)
        110-> return KeyboardBackground.SolidColor(customKeyFontColor10)
        111 -> return KeyboardBackground.SolidColor(customKeyFontColor11)
        112 -> return KeyboardBackground.SolidColor(customKeyFontColor12)
        113 -> return KeyboardBackground.SolidColor(customKeyFontColor13)
        114 -> return KeyboardBackground.SolidColor(customKeyFontColor14)
        115 -> return KeyboardBackground.SolidColor(customKeyFontColor15)
        116 -> return KeyboardBackground.SolidColor(customKeyFontColor16)
        117 -> return KeyboardBackground.SolidColor(customKeyFontColor17)
        118 -> return KeyboardBackground.SolidColor(customKeyFontColor18)
        119 -> return KeyboardBackground.SolidColor(customKeyFontColor19)
        120 -> return KeyboardBackground.SolidColor(customKeyFontColor20)
        121 -> return KeyboardBackground.SolidColor(customKeyFontColor21)
        122 -> return KeyboardBackground.SolidColor(customKeyFontColor22)
        123 -> return KeyboardBackground.SolidColor(customKeyFontColor23)
        124 -> return KeyboardBackground.SolidColor(customKeyFontColor24)
        125 -> return KeyboardBackground.SolidColor(customKeyFontColor25)
        126 -> return KeyboardBackground.SolidColor(customKeyFontColor26)
        // Ids 201..210 map to keyColor21..keyColor30, 180 below the id, and 218 alone uses
        // keyColor218. The rest of the gradient range uses shared white and black entries; for
        // example, 229 gives black25Color and 232 gives black30Color.
        201 -> return KeyboardBackground.SolidColor(keyColor21)
        202 -> return KeyboardBackground.SolidColor(keyColor22)
        203 -> return KeyboardBackground.SolidColor(keyColor23)
        204 -> return KeyboardBackground.SolidColor(keyColor24)
        205 -> return KeyboardBackground.SolidColor(keyColor25)
        206 -> return KeyboardBackground.SolidColor(keyColor26)
        207 -> return KeyboardBackground.SolidColor(keyColor27)
        208 -> return KeyboardBackground.SolidColor(keyColor28)
        209 -> return KeyboardBackground.SolidColor(keyColor29)
        210 -> return KeyboardBackground.SolidColor(keyColor30)
        211 -> return KeyboardBackground.SolidColor(black15Color)
        212 -> return KeyboardBackground.SolidColor(white15Color)
        213 -> return KeyboardBackground.SolidColor(white15Color)
        214 -> return KeyboardBackground.SolidColor(white25Color)
        215 -> return KeyboardBackground.SolidColor(white25Color)
        216 -> return KeyboardBackground.SolidColor(white25Color)
        217 -> return KeyboardBackground.SolidColor(white25Color)
        218 -> return KeyboardBackground.SolidColor(keyColor218)
        219 -> return KeyboardBackground.SolidColor(white25Color)
        220 -> return KeyboardBackground.SolidColor(white25Color)
        221 -> return KeyboardBackground.SolidColor(white25Color)
        222 -> return KeyboardBackground.SolidColor(white25Color)
        223 -> return KeyboardBackground.SolidColor(black15Color)
        224 -> return KeyboardBackground.SolidColor(white20Color)
        225 -> return KeyboardBackground.SolidColor(white20Color)
        226 -> return KeyboardBackground.SolidColor(white25Color)
        227 -> return KeyboardBackground.SolidColor(white25Color)
        228 -> return KeyboardBackground.SolidColor(white25Color)
        229 -> return KeyboardBackground.SolidColor(black25Color)
        230 -> return KeyboardBackground.SolidColor(black20Color)
        231 -> return KeyboardBackground.SolidColor(black20Color)
        232 -> return KeyboardBackground.SolidColor(black30Color)
        233 -> return KeyboardBackground.SolidColor(black30Color)
        234 -> return KeyboardBackground.SolidColor(black30Color)
        // Only image ids 311..318, 321, 323 and 326 are listed. Ids 321 and 326 give the same
        // white30Color as the grouped branch below, 323 is the only white35Color case, and the
        // other image ids reach the else branch.
        321 -> return KeyboardBackground.SolidColor(white30Color)
        323 -> return KeyboardBackground.SolidColor(white35Color)
        326 -> return KeyboardBackground.SolidColor(white30Color)

        // Id 314 is kept out of the group below because it gives white15Color instead of
        // white30Color.
        314 -> return KeyboardBackground.SolidColor(white15Color)
        // Any id not matched above, such as 301, 71 or -5, takes the else branch and gets
        // SolidColor(white25Color).
        311,312,313,315,316,317,318 -> return KeyboardBackground.SolidColor(white30Color)

        else -> return KeyboardBackground.SolidColor(white25Color)
    }
}

/**
 * Returns the label colour for normal keys. It gives Color.Black for a fixed set of ids,
 * customKeyFontColor(id minus 100) for 101..126, and Color.White for everything else. So every
 * gradient and image id except 218 gets white text.
 */
fun selectKeysFontColor(
    id: Int
): Color {
    // The outer when is an expression, and its conditions do not overlap, so the order of the two
    // black lists and the range branch does not matter.
    return when (id) {
        // Id 0 and 8..11 get black text.
        0, 8, 9, 10, 11 -> Color.Black
        // Eight more ids across ranges get black text: 5, 19, 26, 34, 48, 51, 52 and 218. Ids such
        // as 6 or 217 drop to the outer else and get white.
        218,48,5,19,51,52,34,26 -> Color.Black
        in 101..126 -> when (id) {
            // The nested when picks the colour by id minus 100, so 115 gives customKeyFontColor15.
            // Kotlin requires its else, because a when used as a value over Int must be
            // exhaustive.
            101 -> customKeyFontColor1
            102 -> customKeyFontColor2
            103 -> customKeyFontColor3
            104 -> customKeyFontColor4
            105 -> customKeyFontColor5
            106 -> customKeyFontColor6
            107 -> customKeyFontColor7
            108 -> customKeyFontColor8
            109 -> customKeyFontColor9
            110 -> customKeyFontColor10
            111 -> customKeyFontColor11
            112 -> customKeyFontColor12
            113 -> customKeyFontColor13
            114 -> customKeyFontColor14
            115 -> customKeyFontColor15
            116 -> customKeyFontColor16
            117 -> customKeyFontColor17
            118 -> customKeyFontColor18
            119 -> customKeyFontColor19
            120 -> customKeyFontColor20
            121 -> customKeyFontColor21
            122 -> customKeyFontColor22
            123 -> customKeyFontColor23
            124 -> customKeyFontColor24
            125 -> customKeyFontColor25
            126 -> customKeyFontColor26
            else -> Color.White
        }
        else -> Color.White
    }
}

/**
 * Returns the popup background colour. Most ids map to a fixed literal through Compose
 * Color(Long), so the alpha argument has no effect on them. Only 101..126 use alpha, replacing the
 * alpha of customKeyFontColor(id minus 100). Ids without a branch, including 11, get
 * Color.LightGray.
 */
fun selectPopupBackground(id : Int,alpha : Float): Color {
    // Each branch returns from the function, and every constant appears in only one branch.
    when(id){
        // Popup colours for 0..70, 201..234 and 301..326 are inline literals rather than named
        // colours from the theme package. Changing a popup shade therefore means editing this
        // table directly; no other function in this file uses these values.
        0-> return Color(0xFFBBCDF5)
        1-> return Color(0xFF4A4A4A)
        2-> return Color(0xFF878788)
        3-> return Color(0xFF2A6FAF)
        4-> return Color(0xFF989898)
        5-> return Color(0xFFD7AD6E)
        6-> return Color(0xFF694FEB)
        7-> return Color(0xFFAC62B0)
        8-> return Color(0xFFAD9BFF)
        9-> return Color(0xFFE398B8)
        // No branch for 11 follows 10, so selectPopupBackground(11, a) returns Color.LightGray for
        // any a. Some literals repeat across ids; for example, ids 10 and 26 use the same value.
        10-> return Color(0xFF2DC0C9)
        //12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70
        12-> return Color(0xFFAC554D)
        // For 12..70 each id has its own literal, and the colour is not computed from the id, so
        // adding an id means adding a branch.
        13-> return Color(0xFFA17C24)
        14-> return Color(0xFFE0858A)
        15-> return Color(0xFF1E3C3B)
        16-> return Color(0xFF4B7851)
        17-> return Color(0xFF53CDCE)
        18-> return Color(0xFF9EA9FF)
        19-> return Color(0xFF90C087)
        20-> return Color(0xFF796459)
        21-> return Color(0xFF8EAB73)
        22-> return Color(0xFF0086E8)
        23-> return Color(0xFF233F4E)
        24-> return Color(0xFF7A451B)
        25-> return Color(0xFF9184D7)
        26-> return Color(0xFF2DC0C9)
        27-> return Color(0xFF3D806F)
        28-> return Color(0xFF8980D0)
        29-> return Color(0xFFCE6AA8)
        30-> return Color(0xFF445D88)
        31-> return Color(0xFF36C095)
        32-> return Color(0xFF696933)
        33-> return Color(0xFF07A9BA)
        34-> return Color(0xFFFF8E02)
        35-> return Color(0xFF56B3C0)
        36-> return Color(0xFF985C57)
        37-> return Color(0xFF092043)
        38-> return Color(0xFF6996D3)
        39-> return Color(0xFF496070)
        40-> return Color(0xFF455168)
        41-> return Color(0xFF075641)
        42-> return Color(0xFF454252)
        43-> return Color(0xFF227478)
        44-> return Color(0xFF6C7E7E)
        45-> return Color(0xFFA5A5A5)
        46-> return Color(0xFF6B8495)
        47-> return Color(0xFF32495F)
        48-> return Color(0xFFFCECE7)
        49-> return Color(0xFF5F5F5F)
        50-> return Color(0xFF4A3F30)
        51-> return Color(0xFFFFE7C0)
        52-> return Color(0xFFFFD0B9)
        53-> return Color(0xFF3690E5)
        54-> return Color(0xFF3E2C6C)
        55-> return Color(0xFF692035)
        56-> return Color(0xFFD97C55)
        57-> return Color(0xFF845C18)
        58-> return Color(0xFFCD80B0)
        59-> return Color(0xFF076A5D)
        60-> return Color(0xFF365B68)
        61-> return Color(0xFF6A2A7E)
        62-> return Color(0xFF0C7D77)
        63-> return Color(0xFF6690A8)
        64-> return Color(0xFF80B97B)
        65-> return Color(0xFF6FCCC4)
        66-> return Color(0xFF3A8C5B)
        67-> return Color(0xFFDF6168)
        68-> return Color(0xFFFFAD47)
        69-> return Color(0xFF93516F)
        70-> return Color(0xFF4F1175)
        //101,102,103,104,105,106,107,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126
        101-> return customKeyFontColor1.copy(alpha = alpha)
        102-> return customKeyFontColor2.copy(alpha = alpha)
        103-> return customKeyFontColor3.copy(alpha = alpha)
        104-> return customKeyFontColor4.copy(alpha = alpha)
        105-> return customKeyFontColor5.copy(alpha = alpha)
        106-> return customKeyFontColor6.copy(alpha = alpha)
        107-> return customKeyFontColor7.copy(alpha = alpha)
        108 -> return customKeyFontColor8.copy(alpha = alpha)
        109 -> return customKeyFontColor9.copy(alpha = alpha)
        110-> return customKeyFontColor10.copy(alpha = alpha)
        111-> return customKeyFontColor11.copy(alpha = alpha)
        112-> return customKeyFontColor12.copy(alpha = alpha)
        113-> return customKeyFontColor13.copy(alpha = alpha)
        114-> return customKeyFontColor14.copy(alpha = alpha)
        115-> return customKeyFontColor15.copy(alpha = alpha)
        116-> return customKeyFontColor16.copy(alpha = alpha)
        117-> return customKeyFontColor17.copy(alpha = alpha)
        118-> return customKeyFontColor18.copy(alpha = alpha)
        119-> return customKeyFontColor19.copy(alpha = alpha)
        120-> return customKeyFontColor20.copy(alpha = alpha)
        121-> return customKeyFontColor21.copy(alpha = alpha)
        122-> return customKeyFontColor22.copy(alpha = alpha)
        123-> return customKeyFontColor23.copy(alpha = alpha)
        124-> return customKeyFontColor24.copy(alpha = alpha)
        125-> return customKeyFontColor25.copy(alpha = alpha)
        126-> return customKeyFontColor26.copy(alpha = alpha)
        //201,202,203,204,205,206,207,208,209,210,211,212,213,214,215,216,217,218,219,220,221,222,223,224,225,226,227,228,229,230,231,232,233,234
        201-> return Color(0xFF3F3F3F)
        // Each gradient id has one flat popup colour, not a brush, so a gradient keyboard still
        // gets a single-colour popup.
        202-> return Color(0xFF4A13B5)
        203-> return Color(0xFF093E6C)
        204-> return Color(0xFF972192)
        205-> return Color(0xFF852828)
        206-> return Color(0xFF9E9E9E)
        207-> return Color(0xFF066D68)
        208 -> return Color(0xFF0D5B33)
        209 -> return Color(0xFF573B1B)
        210-> return Color(0xFF173432)
        211-> return Color(0xFF8D6830)
        212-> return Color(0xFF863731)
        213-> return Color(0xFF727B80)
        214-> return Color(0xFF4E2682)
        215-> return Color(0xFF5B648A)
        216-> return Color(0xFF212033)
        217-> return Color(0xFF474979)
        218-> return Color(0xFFB4B4B4)
        219-> return Color(0xFF7D3D26)
        220-> return Color(0xFF596067)
        221-> return Color(0xFF8A4248)
        222-> return Color(0xFF24324A)
        223 -> return Color(0xFF275D61)
        224-> return Color(0xFF47DAB7)
        225-> return Color(0xFF792D44)
        226-> return Color(0xFF852D32)
        227-> return Color(0xFF6B625D)
        228 -> return Color(0xFF1B4740)
        229 -> return Color(0xFF174E4E)
        230-> return Color(0xFF293F39)
        231-> return Color(0xFFF486C1)
        232-> return Color(0xFF706D6D)
        233-> return Color(0xFF7E7D7E)
        234-> return Color(0xFFB15E4C)
        //301,302,303,304,305,306,307,308,309,310,311,312,313,314,315,316,317,318,319,320,321,322,323,324,325,326
        301-> return Color(0xFF414141)
        // Image ids also use single literals. Ids 313 and 319 share the value used by 223, so
        // these three ids give the same popup colour.
        302-> return Color(0xFF555555)
        303-> return Color(0xFF622017)
        304-> return Color(0xFF8A8686)
        305-> return Color(0xFF585858)
        306-> return Color(0xFF444444)
        307-> return Color(0xFF4D519A)
        308-> return Color(0xFF353030)
        309-> return Color(0xFF169DDE)
        310-> return Color(0xFF505050)
        311-> return Color(0xFF6C2734)
        312-> return Color(0xFF6B4A37)
        313-> return Color(0xFF275D61)
        314-> return Color(0xFF595743)
        315-> return Color(0xFF5E402D)
        316-> return Color(0xFF554035)
        317-> return Color(0xFF596031)
        318-> return Color(0xFF4A4A4A)
        319-> return Color(0xFF275D61)
        320-> return Color(0xFF263C40)
        321-> return Color(0xFF748223)
        322-> return Color(0xFF262626)
        323-> return Color(0xFF713E50)
        324-> return Color(0xFF2D385A)
        325-> return Color(0xFF7A243C)
        326-> return Color(0xFF1E344A)

        else -> {
            // Ids outside the listed constants, such as 11, 71, 127 or 400, fall back to
            // Color.LightGray, and alpha is ignored here as well.
            return Color.LightGray
        }
    }
}

/**
 * Returns the smart bar key background as a bare Color. It follows keysSolidBg for most ids but
 * not all: 39 gives black25Color instead of white25Color, 70 has no branch and gets the default,
 * and 101..126 apply the caller's alpha. Ids 214..217, 219..222 and 226..228 also have no branch,
 * but their default of white25Color is the same value keysSolidBg lists for them.
 */
fun selectSmartBarKeyBg(id : Int,alpha : Float): Color {
    // The when is the return expression. Some branches also contain an explicit return, which
    // leaves the function with the value the branch would have produced anyway, so the two styles
    // behave alike.
    return when (id) {
        // Id 0 uses defaultKeyboardKeyBg, as in keysSolidBg, and 1..10 map to
        // keyColor1..keyColor10.
        0 -> KeyboardBackground.SolidColor(defaultKeyboardKeyBg).color
        1 -> KeyboardBackground.SolidColor(keyColor1).color
        2 -> KeyboardBackground.SolidColor(keyColor2).color
        3 -> KeyboardBackground.SolidColor(keyColor3).color
        4 -> KeyboardBackground.SolidColor(keyColor4).color
        5 -> KeyboardBackground.SolidColor(keyColor5).color
        6 -> KeyboardBackground.SolidColor(keyColor6).color
        7 -> KeyboardBackground.SolidColor(keyColor7).color
        8 -> KeyboardBackground.SolidColor(keyColor8).color
        9 -> KeyboardBackground.SolidColor(keyColor9).color
        10 -> KeyboardBackground.SolidColor(keyColor10).color
        11 -> KeyboardBackground.SolidColor(keyColor5).color
        12 -> KeyboardBackground.SolidColor(white15Color).color
        13 -> KeyboardBackground.SolidColor(keyColor213).color
        14 -> KeyboardBackground.SolidColor(white20Color).color
        15 -> KeyboardBackground.SolidColor(white20Color).color
        16 -> KeyboardBackground.SolidColor(white20Color).color
        17 -> KeyboardBackground.SolidColor(white20Color).color
        18 -> KeyboardBackground.SolidColor(white20Color).color
        19 -> KeyboardBackground.SolidColor(keyColor31).color
        20 -> KeyboardBackground.SolidColor(black15Color).color
        21 -> KeyboardBackground.SolidColor(black15Color).color
        22 -> KeyboardBackground.SolidColor(black15Color).color
        23 -> KeyboardBackground.SolidColor(black15Color).color
        24 -> KeyboardBackground.SolidColor(white25Color).color
        25 -> KeyboardBackground.SolidColor(white20Color).color
        26 -> KeyboardBackground.SolidColor(white25Color).color
        27 -> KeyboardBackground.SolidColor(white20Color).color
        28 -> KeyboardBackground.SolidColor(white20Color).color
        29 -> KeyboardBackground.SolidColor(white20Color).color
        30 -> KeyboardBackground.SolidColor(white20Color).color
        31 -> KeyboardBackground.SolidColor(black20Color).color
        32 -> KeyboardBackground.SolidColor(black20Color).color
        33 -> KeyboardBackground.SolidColor(black20Color).color
        34 -> KeyboardBackground.SolidColor(keyColor34).color
        35 -> KeyboardBackground.SolidColor(black15Color).color
        36 -> KeyboardBackground.SolidColor(keyColor36).color
        37 -> KeyboardBackground.SolidColor(white15Color).color
        38 -> KeyboardBackground.SolidColor(white15Color).color
        // Id 39 is the one id in 0..69 whose entry differs from keysSolidBg, which returns
        // white25Color for it.
        39 -> KeyboardBackground.SolidColor(black25Color).color
        40 -> KeyboardBackground.SolidColor(black20Color).color
        41 -> KeyboardBackground.SolidColor(white25Color).color
        42 -> KeyboardBackground.SolidColor(black25Color).color
        43 -> KeyboardBackground.SolidColor(keyColor43).color
        44 -> KeyboardBackground.SolidColor(keyColor44).color
        45 -> KeyboardBackground.SolidColor(black25Color).color
        46 -> KeyboardBackground.SolidColor(black25Color).color
        47 -> KeyboardBackground.SolidColor(keyColor47).color
        48 -> KeyboardBackground.SolidColor(keyColor48).color
        49 -> KeyboardBackground.SolidColor(black20Color).color
        50 -> KeyboardBackground.SolidColor(black20Color).color
        51 -> KeyboardBackground.SolidColor(keyColor51).color
        52 -> KeyboardBackground.SolidColor(keyColor52).color
        53 -> KeyboardBackground.SolidColor(black15Color).color
        54 -> KeyboardBackground.SolidColor(black15Color).color
        55 -> KeyboardBackground.SolidColor(white25Color).color
        56 -> KeyboardBackground.SolidColor(black20Color).color
        57 -> KeyboardBackground.SolidColor(keyColor57).color
        58 -> KeyboardBackground.SolidColor(white20Color).color
        59 -> KeyboardBackground.SolidColor(black15Color).color
        60 -> KeyboardBackground.SolidColor(black20Color).color
        61 -> KeyboardBackground.SolidColor(keyColor61).color
        62 -> KeyboardBackground.SolidColor(keyColor62).color
        63 -> KeyboardBackground.SolidColor(keyColor63).color
        64 -> KeyboardBackground.SolidColor(black15Color).color
        65 -> KeyboardBackground.SolidColor(black15Color).color
        66 -> KeyboardBackground.SolidColor(keyColor66).color
        67 -> KeyboardBackground.SolidColor(white15Color).color
        68 -> KeyboardBackground.SolidColor(black15Color).color
        // The run ends at 69, so id 70 reaches the else branch and gets white25Color, where
        // keysSolidBg gives keyColor70.
        69 -> KeyboardBackground.SolidColor(keyColor69).color
        // The alpha is applied to the custom colour before it is wrapped, so the SolidColor holds
        // the adjusted colour. With id 110 and alpha 0.4f, the result read back through color is
        // customKeyFontColor10 at 0.4 alpha.
        101 -> KeyboardBackground.SolidColor(customKeyFontColor1.copy(alpha = alpha)).color
        102 -> KeyboardBackground.SolidColor(customKeyFontColor2.copy(alpha = alpha)).color
        103 -> KeyboardBackground.SolidColor(customKeyFontColor3.copy(alpha = alpha)).color
        104 -> KeyboardBackground.SolidColor(customKeyFontColor4.copy(alpha = alpha)).color
        105 -> KeyboardBackground.SolidColor(customKeyFontColor5.copy(alpha = alpha)).color
        106 -> KeyboardBackground.SolidColor(customKeyFontColor6.copy(alpha = alpha)).color
        107 -> KeyboardBackground.SolidColor(customKeyFontColor7.copy(alpha = alpha)).color
        108 -> KeyboardBackground.SolidColor(customKeyFontColor8.copy(alpha = alpha)).color
        109 -> KeyboardBackground.SolidColor(customKeyFontColor9.copy(alpha = alpha)).color
        110 -> KeyboardBackground.SolidColor(customKeyFontColor10.copy(alpha = alpha)).color
        111 -> KeyboardBackground.SolidColor(customKeyFontColor11.copy(alpha = alpha)).color
        112 -> KeyboardBackground.SolidColor(customKeyFontColor12.copy(alpha = alpha)).color
        113 -> KeyboardBackground.SolidColor(customKeyFontColor13.copy(alpha = alpha)).color
        114 -> KeyboardBackground.SolidColor(customKeyFontColor14.copy(alpha = alpha)).color
        115 -> KeyboardBackground.SolidColor(customKeyFontColor15.copy(alpha = alpha)).color
        116 -> KeyboardBackground.SolidColor(customKeyFontColor16.copy(alpha = alpha)).color
        117 -> KeyboardBackground.SolidColor(customKeyFontColor17.copy(alpha = alpha)).color
        118 -> KeyboardBackground.SolidColor(customKeyFontColor18.copy(alpha = alpha)).color
        119 -> KeyboardBackground.SolidColor(customKeyFontColor19.copy(alpha = alpha)).color
        120 -> KeyboardBackground.SolidColor(customKeyFontColor20.copy(alpha = alpha)).color
        121 -> KeyboardBackground.SolidColor(customKeyFontColor21.copy(alpha = alpha)).color
        122 -> KeyboardBackground.SolidColor(customKeyFontColor22.copy(alpha = alpha)).color
        123 -> KeyboardBackground.SolidColor(customKeyFontColor23.copy(alpha = alpha)).color
        124 -> KeyboardBackground.SolidColor(customKeyFontColor24.copy(alpha = alpha)).color
        125 -> KeyboardBackground.SolidColor(customKeyFontColor25.copy(alpha = alpha)).color
        126 -> KeyboardBackground.SolidColor(customKeyFontColor26.copy(alpha = alpha)).color
        // Ids 201..210 use keyColor21..keyColor30, 180 below the id, as in keysSolidBg.
        201 -> KeyboardBackground.SolidColor(keyColor21).color
        202 -> KeyboardBackground.SolidColor(keyColor22).color
        203 -> KeyboardBackground.SolidColor(keyColor23).color
        204 -> KeyboardBackground.SolidColor(keyColor24).color
        205 -> KeyboardBackground.SolidColor(keyColor25).color
        206 -> KeyboardBackground.SolidColor(keyColor26).color
        207 -> KeyboardBackground.SolidColor(keyColor27).color
        208 -> KeyboardBackground.SolidColor(keyColor28).color
        209 -> KeyboardBackground.SolidColor(keyColor29).color
        210 -> KeyboardBackground.SolidColor(keyColor30).color
        // From 218 on, the gradient and image ids are listed out of numeric order and partly
        // grouped. Since no constant appears twice, the order does not change any result.
        218 -> KeyboardBackground.SolidColor(keyColor218).color
        232 -> KeyboardBackground.SolidColor(black30Color).color
        233 -> KeyboardBackground.SolidColor(black30Color).color
        234 -> KeyboardBackground.SolidColor(black30Color).color
        321 -> KeyboardBackground.SolidColor(white30Color).color
        323 -> KeyboardBackground.SolidColor(white35Color).color
        326 -> KeyboardBackground.SolidColor(white30Color).color
        // One branch covers ids from two ranges, gradient ids 212 and 213 and image id 314,
        // because all three give white15Color.
        212, 213, 314 -> KeyboardBackground.SolidColor(white15Color).color
        // Ids 224 and 225 give white20Color, 211 and 223 give black15Color, and 230 and 231 give
        // black20Color, each pair through a single branch.
        224, 225 -> return KeyboardBackground.SolidColor(
            white20Color
        ).color
        211, 223 -> return KeyboardBackground.SolidColor(
            black15Color
        ).color
        230, 231 -> return KeyboardBackground.SolidColor(
            black20Color
        ).color
        // Id 229 is the only gradient id here that gives black25Color.
        229 -> KeyboardBackground.SolidColor(black25Color).color
        // These seven image ids give white30Color, the same as 321 and 326. The remaining image
        // ids, 301..310, 319, 320, 322, 324 and 325, reach the else branch and get white25Color.
        311, 312, 313, 315, 316, 317, 318 -> return KeyboardBackground.SolidColor(white30Color).color

        else -> KeyboardBackground.SolidColor(white25Color).color
    }
}

/**
 * Returns the label colour for sticky keys. It gives Color.Black for 204, 205, 218, 302, 305, 312,
 * 315 and 317, customKeyFontColor(id minus 100) for 101..126, and Color.White otherwise. Its black
 * set differs from selectKeysFontColor's, and only 218 appears in both. So for id 5, normal keys
 * get black text while sticky keys get white.
 */
fun selectStickyKeysFontColor(
    id: Int
): Color {
    // The outer conditions do not overlap, so their order does not matter. The range branch uses
    // in, which covers 101 through 126 inclusive.
    return when (id) {
        // Two gradient ids, 204 and 205, get black sticky labels.
        204, 205 -> Color.Black
        // Id 218 and five image ids also get black text. Every other gradient or image id falls
        // through to white.
        218, 302, 305, 312, 315, 317 -> Color.Black

        in 101..126 -> when (id) {
            // As in selectKeysFontColor, id 100 + n gives customKeyFontColorN, so sticky and
            // normal keys share label colours in this range. The inner else is required for this
            // when to be exhaustive over Int.
            101 -> customKeyFontColor1
            102 -> customKeyFontColor2
            103 -> customKeyFontColor3
            104 -> customKeyFontColor4
            105 -> customKeyFontColor5
            106 -> customKeyFontColor6
            107 -> customKeyFontColor7
            108 -> customKeyFontColor8
            109 -> customKeyFontColor9
            110 -> customKeyFontColor10
            111 -> customKeyFontColor11
            112 -> customKeyFontColor12
            113 -> customKeyFontColor13
            114 -> customKeyFontColor14
            115 -> customKeyFontColor15
            116 -> customKeyFontColor16
            117 -> customKeyFontColor17
            118 -> customKeyFontColor18
            119 -> customKeyFontColor19
            120 -> customKeyFontColor20
            121 -> customKeyFontColor21
            122 -> customKeyFontColor22
            123 -> customKeyFontColor23
            124 -> customKeyFontColor24
            125 -> customKeyFontColor25
            126 -> customKeyFontColor26
            else -> Color.White
        }
        else -> Color.White
    }
}

/**
 * Picks the general text colour from a Themes value rather than a numeric id: Color.DarkGray for
 * Themes.SOLID_THEME1 and Color.White for every other constant. Because of the else branch, a new
 * Themes constant needs no change here and gets white.
 */
fun selectTextColor(currentTheme: Themes): Color {
    return when (currentTheme) {
        Themes.SOLID_THEME1 -> Color.DarkGray
        else -> Color.White
    }
}

/**
 * Returns the top bar background. Only ids 101..126 give a colour, customKeyFontColor(id minus
 * 100) with its alpha replaced by the argument; every other id gives Color.Transparent. With id
 * 126 and alpha 0.3f, the bar is customKeyFontColor26 at 0.3 alpha, while id 5 gives
 * Color.Transparent for any alpha.
 */
fun selectTopBarBg(id : Int, alpha : Float): Color {
    // The when is the return expression, and its else covers every Int outside 101..126, as a when
    // used as a value must.
    return when (id) {
        // The alpha argument is applied here the same way as in selectPopupBackground and
        // selectSmartBarKeyBg for 101..126. Given the same id and alpha, all three return the same
        // colour.
        101 -> customKeyFontColor1.copy(alpha = alpha)
        102 -> customKeyFontColor2.copy(alpha = alpha)
        103 -> customKeyFontColor3.copy(alpha = alpha)
        104 -> customKeyFontColor4.copy(alpha = alpha)
        105 -> customKeyFontColor5.copy(alpha = alpha)
        106 -> customKeyFontColor6.copy(alpha = alpha)
        107 -> customKeyFontColor7.copy(alpha = alpha)
        108 -> customKeyFontColor8.copy(alpha = alpha)
        109 -> customKeyFontColor9.copy(alpha = alpha)
        110 -> customKeyFontColor10.copy(alpha = alpha)
        111 -> customKeyFontColor11.copy(alpha = alpha)
        112 -> customKeyFontColor12.copy(alpha = alpha)
        113 -> customKeyFontColor13.copy(alpha = alpha)
        114 -> customKeyFontColor14.copy(alpha = alpha)
        115 -> customKeyFontColor15.copy(alpha = alpha)
        116 -> customKeyFontColor16.copy(alpha = alpha)
        117 -> customKeyFontColor17.copy(alpha = alpha)
        118 -> customKeyFontColor18.copy(alpha = alpha)
        119 -> customKeyFontColor19.copy(alpha = alpha)
        120 -> customKeyFontColor20.copy(alpha = alpha)
        121 -> customKeyFontColor21.copy(alpha = alpha)
        122 -> customKeyFontColor22.copy(alpha = alpha)
        123 -> customKeyFontColor23.copy(alpha = alpha)
        124 -> customKeyFontColor24.copy(alpha = alpha)
        125 -> customKeyFontColor25.copy(alpha = alpha)
        126 -> customKeyFontColor26.copy(alpha = alpha)
        else -> Color.Transparent
    }
}
