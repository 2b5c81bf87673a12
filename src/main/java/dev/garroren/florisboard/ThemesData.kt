/*
 * Lists the keyboard backgrounds a user can pick from, in three kinds: pictures from drawables,
 * single colours, and colour gradients. Each entry pairs a numeric id with what is drawn. The id
 * ranges don't overlap: solid colours use 0 to 70, gradients 201 to 234, and images 301 to 326. An
 * id alone therefore tells which list holds it. Every colour taken from the Java ColorKt palette
 * is a packed Long; it is reinterpreted with toULong and wrapped as a Compose Color, so its bits
 * pass through unchanged.
 */
package dev.garroren.florisboard

import androidx.compose.ui.graphics.Color

import dev.garroren.florisboard.app.apptheme.ColorKt



/**
 * There are 26 image backgrounds with contiguous ids in list order. Id 300 plus n shows drawable
 * board_bgn, so 310 shows board_bg10. An entry's index is its id minus 301: id 326 sits at index
 * 25.
 */
val keyboardImagesBackgrounds: List<ImageBackground> = listOf(
        ImageBackground(301, R.drawable.board_bg1),
        ImageBackground(302, R.drawable.board_bg2),
        ImageBackground(303, R.drawable.board_bg3),
        ImageBackground(304, R.drawable.board_bg4),
        ImageBackground(305, R.drawable.board_bg5),
        ImageBackground(306, R.drawable.board_bg6),
        ImageBackground(307, R.drawable.board_bg7),
        ImageBackground(308, R.drawable.board_bg8),
        ImageBackground(309, R.drawable.board_bg9),
        ImageBackground(310, R.drawable.board_bg10),
        ImageBackground(311, R.drawable.board_bg11),
        ImageBackground(312, R.drawable.board_bg12),
        ImageBackground(313, R.drawable.board_bg13),
        ImageBackground(314, R.drawable.board_bg14),
        ImageBackground(315, R.drawable.board_bg15),
        ImageBackground(316, R.drawable.board_bg16),
        ImageBackground(317, R.drawable.board_bg17),
        ImageBackground(318, R.drawable.board_bg18),
        ImageBackground(319, R.drawable.board_bg19),
        ImageBackground(320, R.drawable.board_bg20),
        ImageBackground(321, R.drawable.board_bg21),
        ImageBackground(322, R.drawable.board_bg22),
        ImageBackground(323, R.drawable.board_bg23),
        ImageBackground(324, R.drawable.board_bg24),
        ImageBackground(325, R.drawable.board_bg25),
        ImageBackground(326, R.drawable.board_bg26)
)


/**
 * Id 0 is plain white and is the only entry not read from ColorKt; every other id n uses
 * getSolidColorn. No entry has id 11, so the list holds 70 entries and index equals id only up to
 * 10. From id 12 on, the index is id minus 1, so id 12 sits at index 11 and id 70 at index 69.
 * Find an entry by its id rather than by position.
 */
val newSolidBackgrounds: List<SolidColor> = listOf(
        SolidColor(0, Color.White),
        SolidColor(1, Color(ColorKt.getSolidColor1().toULong())),
        SolidColor(2, Color(ColorKt.getSolidColor2().toULong())),
        SolidColor(3, Color(ColorKt.getSolidColor3().toULong())),
        SolidColor(4, Color(ColorKt.getSolidColor4().toULong())),
        SolidColor(5, Color(ColorKt.getSolidColor5().toULong())),
        SolidColor(6, Color(ColorKt.getSolidColor6().toULong())),
        SolidColor(7, Color(ColorKt.getSolidColor7().toULong())),
        SolidColor(8, Color(ColorKt.getSolidColor8().toULong())),
        SolidColor(9, Color(ColorKt.getSolidColor9().toULong())),
        SolidColor(10, Color(ColorKt.getSolidColor10().toULong())),
        SolidColor(12, Color(ColorKt.getSolidColor12().toULong())),
        SolidColor(13, Color(ColorKt.getSolidColor13().toULong())),
        SolidColor(14, Color(ColorKt.getSolidColor14().toULong())),
        SolidColor(15, Color(ColorKt.getSolidColor15().toULong())),
        SolidColor(16, Color(ColorKt.getSolidColor16().toULong())),
        SolidColor(17, Color(ColorKt.getSolidColor17().toULong())),
        SolidColor(18, Color(ColorKt.getSolidColor18().toULong())),
        SolidColor(19, Color(ColorKt.getSolidColor19().toULong())),
        SolidColor(20, Color(ColorKt.getSolidColor20().toULong())),
        SolidColor(21, Color(ColorKt.getSolidColor21().toULong())),
        SolidColor(22, Color(ColorKt.getSolidColor22().toULong())),
        SolidColor(23, Color(ColorKt.getSolidColor23().toULong())),
        SolidColor(24, Color(ColorKt.getSolidColor24().toULong())),
        SolidColor(25, Color(ColorKt.getSolidColor25().toULong())),
        SolidColor(26, Color(ColorKt.getSolidColor26().toULong())),
        SolidColor(27, Color(ColorKt.getSolidColor27().toULong())),
        SolidColor(28, Color(ColorKt.getSolidColor28().toULong())),
        SolidColor(29, Color(ColorKt.getSolidColor29().toULong())),
        SolidColor(30, Color(ColorKt.getSolidColor30().toULong())),
        SolidColor(31, Color(ColorKt.getSolidColor31().toULong())),
        SolidColor(32, Color(ColorKt.getSolidColor32().toULong())),
        SolidColor(33, Color(ColorKt.getSolidColor33().toULong())),
        SolidColor(34, Color(ColorKt.getSolidColor34().toULong())),
        SolidColor(35, Color(ColorKt.getSolidColor35().toULong())),
        SolidColor(36, Color(ColorKt.getSolidColor36().toULong())),
        SolidColor(37, Color(ColorKt.getSolidColor37().toULong())),
        SolidColor(38, Color(ColorKt.getSolidColor38().toULong())),
        SolidColor(39, Color(ColorKt.getSolidColor39().toULong())),
        SolidColor(40, Color(ColorKt.getSolidColor40().toULong())),
        SolidColor(41, Color(ColorKt.getSolidColor41().toULong())),
        SolidColor(42, Color(ColorKt.getSolidColor42().toULong())),
        SolidColor(43, Color(ColorKt.getSolidColor43().toULong())),
        SolidColor(44, Color(ColorKt.getSolidColor44().toULong())),
        SolidColor(45, Color(ColorKt.getSolidColor45().toULong())),
        SolidColor(46, Color(ColorKt.getSolidColor46().toULong())),
        SolidColor(47, Color(ColorKt.getSolidColor47().toULong())),
        SolidColor(48, Color(ColorKt.getSolidColor48().toULong())),
        SolidColor(49, Color(ColorKt.getSolidColor49().toULong())),
        SolidColor(50, Color(ColorKt.getSolidColor50().toULong())),
        SolidColor(51, Color(ColorKt.getSolidColor51().toULong())),
        SolidColor(52, Color(ColorKt.getSolidColor52().toULong())),
        SolidColor(53, Color(ColorKt.getSolidColor53().toULong())),
        SolidColor(54, Color(ColorKt.getSolidColor54().toULong())),
        SolidColor(55, Color(ColorKt.getSolidColor55().toULong())),
        SolidColor(56, Color(ColorKt.getSolidColor56().toULong())),
        SolidColor(57, Color(ColorKt.getSolidColor57().toULong())),
        SolidColor(58, Color(ColorKt.getSolidColor58().toULong())),
        SolidColor(59, Color(ColorKt.getSolidColor59().toULong())),
        SolidColor(60, Color(ColorKt.getSolidColor60().toULong())),
        SolidColor(61, Color(ColorKt.getSolidColor61().toULong())),
        SolidColor(62, Color(ColorKt.getSolidColor62().toULong())),
        SolidColor(63, Color(ColorKt.getSolidColor63().toULong())),
        SolidColor(64, Color(ColorKt.getSolidColor64().toULong())),
        SolidColor(65, Color(ColorKt.getSolidColor65().toULong())),
        SolidColor(66, Color(ColorKt.getSolidColor66().toULong())),
        SolidColor(67, Color(ColorKt.getSolidColor67().toULong())),
        SolidColor(68, Color(ColorKt.getSolidColor68().toULong())),
        SolidColor(69, Color(ColorKt.getSolidColor69().toULong())),
        SolidColor(70, Color(ColorKt.getSolidColor70().toULong()))
)


/**
 * Gradient id 201 plus n uses the getters numbered n plus 1, so 216 uses Gradiant16Clr1 to
 * Clr3. Every gradient has two colour stops except 216, which has three, so code that reads
 * the stops must not assume a fixed count. Each packed colour value of ColorKt is wrapped as a
 * Color.
 */
val newGradiantBackgrounds: List<GradientColor> = listOf(
        GradientColor(201, listOf(
                Color(ColorKt.getGradiant1Clr1().toULong()),
                Color(ColorKt.getGradiant1Clr2().toULong()))),
        GradientColor(202, listOf(
                Color(ColorKt.getGradiant2Clr1().toULong()),
                Color(ColorKt.getGradiant2Clr2().toULong()))),
        GradientColor(203, listOf(
                Color(ColorKt.getGradiant3Clr1().toULong()),
                Color(ColorKt.getGradiant3Clr2().toULong()))),
        GradientColor(204, listOf(
                Color(ColorKt.getGradiant4Clr1().toULong()),
                Color(ColorKt.getGradiant4Clr2().toULong()))),
        GradientColor(205, listOf(
                Color(ColorKt.getGradiant5Clr1().toULong()),
                Color(ColorKt.getGradiant5Clr2().toULong()))),
        GradientColor(206, listOf(
                Color(ColorKt.getGradiant6Clr1().toULong()),
                Color(ColorKt.getGradiant6Clr2().toULong()))),
        GradientColor(207, listOf(
                Color(ColorKt.getGradiant7Clr1().toULong()),
                Color(ColorKt.getGradiant7Clr2().toULong()))),
        GradientColor(208, listOf(
                Color(ColorKt.getGradiant8Clr1().toULong()),
                Color(ColorKt.getGradiant8Clr2().toULong()))),
        GradientColor(209, listOf(
                Color(ColorKt.getGradiant9Clr1().toULong()),
                Color(ColorKt.getGradiant9Clr2().toULong()))),
        GradientColor(210, listOf(
                Color(ColorKt.getGradiant10Clr1().toULong()),
                Color(ColorKt.getGradiant10Clr2().toULong()))),
        GradientColor(211, listOf(
                Color(ColorKt.getGradiant11Clr1().toULong()),
                Color(ColorKt.getGradiant11Clr2().toULong()))),
        GradientColor(212, listOf(
                Color(ColorKt.getGradiant12Clr1().toULong()),
                Color(ColorKt.getGradiant12Clr2().toULong()))),
        GradientColor(213, listOf(
                Color(ColorKt.getGradiant13Clr1().toULong()),
                Color(ColorKt.getGradiant13Clr2().toULong()))),
        GradientColor(214, listOf(
                Color(ColorKt.getGradiant14Clr1().toULong()),
                Color(ColorKt.getGradiant14Clr2().toULong()))),
        GradientColor(215, listOf(
                Color(ColorKt.getGradiant15Clr1().toULong()),
                Color(ColorKt.getGradiant15Clr2().toULong()))),
        GradientColor(216, listOf(
                Color(ColorKt.getGradiant16Clr1().toULong()),
                Color(ColorKt.getGradiant16Clr2().toULong()),
                Color(ColorKt.getGradiant16Clr3().toULong()))),
        GradientColor(217, listOf(
                Color(ColorKt.getGradiant17Clr1().toULong()),
                Color(ColorKt.getGradiant17Clr2().toULong()))),
        GradientColor(218, listOf(
                Color(ColorKt.getGradiant18Clr1().toULong()),
                Color(ColorKt.getGradiant18Clr2().toULong()))),
        GradientColor(219, listOf(
                Color(ColorKt.getGradiant19Clr1().toULong()),
                Color(ColorKt.getGradiant19Clr2().toULong()))),
        GradientColor(220, listOf(
                Color(ColorKt.getGradiant20Clr1().toULong()),
                Color(ColorKt.getGradiant20Clr2().toULong()))),
        GradientColor(221, listOf(
                Color(ColorKt.getGradiant21Clr1().toULong()),
                Color(ColorKt.getGradiant21Clr2().toULong()))),
        GradientColor(222, listOf(
                Color(ColorKt.getGradiant22Clr1().toULong()),
                Color(ColorKt.getGradiant22Clr2().toULong()))),
        GradientColor(223, listOf(
                Color(ColorKt.getGradiant23Clr1().toULong()),
                Color(ColorKt.getGradiant23Clr2().toULong()))),
        GradientColor(224, listOf(
                Color(ColorKt.getGradiant24Clr1().toULong()),
                Color(ColorKt.getGradiant24Clr2().toULong()))),
        GradientColor(225, listOf(
                Color(ColorKt.getGradiant25Clr1().toULong()),
                Color(ColorKt.getGradiant25Clr2().toULong()))),
        GradientColor(226, listOf(
                Color(ColorKt.getGradiant26Clr1().toULong()),
                Color(ColorKt.getGradiant26Clr2().toULong()))),
        GradientColor(227, listOf(
                Color(ColorKt.getGradiant27Clr1().toULong()),
                Color(ColorKt.getGradiant27Clr2().toULong()))),
        GradientColor(228, listOf(
                Color(ColorKt.getGradiant28Clr1().toULong()),
                Color(ColorKt.getGradiant28Clr2().toULong()))),
        GradientColor(229, listOf(
                Color(ColorKt.getGradiant29Clr1().toULong()),
                Color(ColorKt.getGradiant29Clr2().toULong()))),
        GradientColor(230, listOf(
                Color(ColorKt.getGradiant30Clr1().toULong()),
                Color(ColorKt.getGradiant30Clr2().toULong()))),
        GradientColor(231, listOf(
                Color(ColorKt.getGradiant31Clr1().toULong()),
                Color(ColorKt.getGradiant31Clr2().toULong()))),
        GradientColor(232, listOf(
                Color(ColorKt.getGradiant32Clr1().toULong()),
                Color(ColorKt.getGradiant32Clr2().toULong()))),
        GradientColor(233, listOf(
                Color(ColorKt.getGradiant33Clr1().toULong()),
                Color(ColorKt.getGradiant33Clr2().toULong()))),
        GradientColor(234, listOf(
                Color(ColorKt.getGradiant34Clr1().toULong()),
                Color(ColorKt.getGradiant34Clr2().toULong())))
)
