/*
 * Renders a subscription paywall in Jetpack Compose. It shows an auto-advancing image pager with
 * dot indicators, three plan cards, a subscribe button with a nudging arrow, and terms and policy
 * links. PremiumScreen owns all state. Its price strings start empty and are later written by a
 * PremiumScreenPriceLoader that a launched effect hands to InAppPurchase.initialize, so the cards
 * first show only the currency and a space. The chosen SKU string starts from
 * mainAdsVM.selectedPremiumItem(), changes when a PricingItems card is tapped, and is what the
 * subscribe button passes to InAppPurchase.subscribe. PricingItems picks its drawable and text
 * layout from its isSelected/isPremium pair.
 */
package com.lantavel.voice.typing.keyboard.ui

import analytics.Analytics
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lantavel.voice.typing.keyboard.ads.repository.MainAdsViewViewModel
import com.lantavel.voice.typing.keyboard.navigation.NavScreens
import com.lantavel.voice.typing.keyboard.theme.premiumScreenPrimary
import com.lantavel.voice.typing.keyboard.theme.premiumScreenSecondary
import com.lantavel.voice.typing.keyboard.theme.premiumTextPlaceholder
import com.lantavel.voice.typing.keyboard.theme.premiumTextPrimary
import com.lantavel.voice.typing.keyboard.theme.robotoBold
import com.lantavel.voice.typing.keyboard.theme.robotoMedium
import com.lantavel.voice.typing.keyboard.theme.textColor
import com.lantavel.voice.typing.keyboard.utlis.InAppPurchase
import com.lantavel.voice.typing.keyboard.utlis.adjustFontScale
import com.lantavel.voice.typing.keyboard.R
import dev.garroren.florisboard.app.apptheme.robotoRegular
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Draws one pager page from the image and title resource ids carried by pagerItem: the image
 * centered in a box, then the title on one line, cut with an ellipsis if too long.
 */
@Composable
fun PremiumPagerItem(pagerItem: PremiumScreens) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The fixed 240 dp box caps the image height, and ContentScale.Fit scales the drawable
        // inside it, so the title starts at the same offset on every page whatever the drawable's
        // proportions.
        Box(
            modifier = Modifier
                .height(240.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(pagerItem.image), contentDescription = null,
                modifier = Modifier.wrapContentHeight(),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(Modifier.height(30.dp))

        Text(
            stringResource(id = pagerItem.title),
            textAlign = TextAlign.Center,
            color = textColor,
            fontSize = 16.sp,
            fontFamily = robotoMedium,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            lineHeight = 16.sp
        )
    }
}

/**
 * Builds the whole paywall; navController is used by the close button and handed to the price
 * loader, and mainAdsVM supplies the SKU treated as the current plan.
 */
@Composable
fun PremiumScreen(navController: NavHostController, mainAdsVM: MainAdsViewViewModel) {
    val context = LocalContext.current
    // Sits directly in the composable body, so it runs on every recomposition of this screen, not
    // just the first.
    context.adjustFontScale()
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The list order fixes the page order in the pager, and its size fixes the page count and the
    // number of indicator dots (four here).
    val premiumScreenPages: List<PremiumScreens> = listOf(
        PremiumScreens.PremiumScreens1,
        PremiumScreens.PremiumScreens2,
        PremiumScreens.PremiumScreens3,
        PremiumScreens.PremiumScreens4
    )
    val pagerState = rememberPagerState(pageCount = { premiumScreenPages.size })
    // Holds the arrow's horizontal offset in pixels; the first LaunchedEffect animates it and the
    // arrow icon's offset lambda reads it.
    val translationX = remember { Animatable(0f) }

    // Because of remember, the view model is read only on first composition; later changes there
    // do not move the user's selection, while the isPremium checks below re-read the view model on
    // each recomposition.
    var selectedPremiumItem by remember { mutableStateOf(mainAdsVM.selectedPremiumItem()) }
    // Each price is kept as both a MutableState object and a delegated read. The State objects go
    // to the loader so it can write them, and the delegated vals are read by the UI, so each write
    // recomposes the cards.
    val weeklyPriceState = remember { mutableStateOf("") }
    val weeklyPrice by weeklyPriceState
    val monthlyPriceState = remember { mutableStateOf("") }
    val monthlyPrice by monthlyPriceState
    val monthlyByWeekPriceState = remember { mutableStateOf("") }
    val monthlyByWeekPrice by monthlyByWeekPriceState
    val monthlyFullPriceState = remember { mutableStateOf("") }
    val monthlyFullPrice by monthlyFullPriceState
    val yearlyPriceState = remember { mutableStateOf("") }
    val yearlyPrice by yearlyPriceState
    val yearlyByWeekPriceState = remember { mutableStateOf("") }
    val yearlyByWeekPrice by yearlyByWeekPriceState
    val yearlyFullPriceState = remember { mutableStateOf("") }
    val yearlyFullPrice by yearlyFullPriceState
    val currencyState = remember { mutableStateOf("") }
    val currency by currencyState

    // Intercepts system back presses while this screen is shown.
    BackHandler(enabled = true) {
    }

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves. The cast requires LocalContext to be an Activity, otherwise it throws.
    LaunchedEffect(Unit) {
        // Must come before the loop below: that loop never returns, so anything placed after it
        // would never run.
        InAppPurchase.initialize(
            context as Activity,
            PremiumScreenPriceLoader(
                context, weeklyPriceState, monthlyPriceState, yearlyPriceState, currencyState,
                monthlyByWeekPriceState, monthlyFullPriceState, yearlyByWeekPriceState, yearlyFullPriceState,
                mainAdsVM, navController
            )
        )

        // Nudges the subscribe arrow back and forth.
        while (true) {
            // The first leg goes 0 to 10; after that each cycle swings 10 to -10 and back, 20 px
            // per 400 ms leg, giving a full back-and-forth period of 800 ms.
            translationX.animateTo(
                targetValue = 10f,
                animationSpec = tween(
                    durationMillis = 400, easing = LinearEasing
                )
            )
            translationX.animateTo(
                targetValue = -10f,
                animationSpec = tween(
                    durationMillis = 400, easing = LinearEasing

                )
            )
        }
    }

    // Keyed on settledPage, so any page change, whether automatic, swiped or from a dot tap,
    // restarts this timer with a fresh 3 s wait once the pager has settled.
    LaunchedEffect(pagerState.settledPage) {
        // The child job belongs to the effect's scope, so it is cancelled whenever settledPage
        // changes and the effect restarts. In practice the loop usually completes one step per
        // effect instance, because its own scroll changes settledPage.
        launch {
            while (true) {
                delay(3000L)


                // Modulo wraps the index; with four pages, going from page 3 gives (3 + 1) % 4 =
                // 0.
                val nextPage = (pagerState.currentPage + 1) % premiumScreenPages.size

                // Wrapping back to the first page jumps there without animation rather than
                // scrolling back across every page; forward steps animate.
                if (nextPage == 0)
                    pagerState.scrollToPage(0)
                else {
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
    }

    // Keyed on lifecycleOwner, so the effect is disposed and set up again if the owner changes
    // while this screen is shown.
    DisposableEffect(lifecycleOwner, effect = PremiumScreenLifecycleEffect(lifecycleOwner))

    DisposableEffect(Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch {

        }

        onDispose {
            job.cancel()
        }
    }

    // Background comes before padding so the white also fills the 16 dp margin; verticalScroll
    // lets the content scroll when it is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // When nothing is below this entry on the back stack, popping would leave no destination,
        // so the handler navigates Home instead; otherwise it pops back to the previous screen.
        IconButton(
            onClick = {
                Analytics.logger.logEvent("premium_screen_close_clicked")
                Analytics.logger.trackEvent("premium_screen_close_clicked")
                if (navController.previousBackStackEntry == null) {
                    navController.navigate(NavScreens.Home.route) {
                        // Popping up to the graph id, inclusive, clears every existing entry
                        // before Home is added, so a later back press cannot return here.
                        popUpTo(navController.graph.id) {
                            inclusive = true
                        }
                    }
                }
                else
                    navController.popBackStack()
            },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = premiumScreenSecondary
            ),
            modifier = Modifier
                .size(30.dp)
                .align(Alignment.End)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.premium_close),
                contentDescription = null,
                modifier = Modifier.size(10.dp),
                tint = premiumScreenPrimary
            )
        }

        Spacer(Modifier.height(14.dp))
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.45f)
        ) { position ->
            PremiumPagerItem(pagerItem = premiumScreenPages[position])
        }

        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // One dot per page, dark for currentPage. The click handler is not a suspend context,
            // so the scroll is launched on the remembered coroutine scope; the resulting
            // settledPage change restarts the auto-advance timer.
            repeat(pagerState.pageCount) { iteration ->
                val circleColor =
                    if (pagerState.currentPage == iteration) Color.DarkGray else Color.LightGray
                // Padding comes before clip and clickable, so the 2 dp ring around each dot is
                // neither drawn nor tappable.
                Box(
                    modifier = Modifier
                        .padding(2.dp)
                        .clip(CircleShape)
                        .background(circleColor)
                        .size(10.dp)
                        .clickable { coroutineScope.launch { pagerState.animateScrollToPage(iteration) } })
            }
        }
        Spacer(Modifier.height(50.dp))

        Text(
            stringResource(id = R.string.premium_screen_heading_text),
            textAlign = TextAlign.Center,
            color = textColor,
            fontSize = 18.sp,
            fontFamily = robotoBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(Modifier.height(24.dp))


        // Three equal-weight cards in weekly, yearly, monthly order; bottom alignment inside the
        // fixed 166 dp row lines up cards of different heights at their bottom edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(166.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The weekly card has no struck-through price and uses a fixed resource string below;
            // the other two cards get their full and per-week strings from the loader.
            PricingItems(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.premium_screen_weekly_title),
                price = "$currency $weeklyPrice",
                secondPrice = "",
                bottomText = stringResource(id = R.string.premium_screen_weekly_bottom),
                isSelected = selectedPremiumItem == "voice-weekly-sku",
                isPremium = mainAdsVM.selectedPremiumItem() == "voice-weekly-sku"
            ) {
                Analytics.logger.logEvent("weekly_pricing_clicked")
                Analytics.logger.trackEvent("weekly_pricing_clicked")

                // These SKU strings must match the ones compared in isSelected/isPremium, because
                // the same value is later passed to subscribe.
                selectedPremiumItem = "voice-weekly-sku"

            }

            PricingItems(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.premium_screen_yearly_title),
                price = "$currency $yearlyPrice",
                secondPrice = yearlyFullPrice,
                bottomText = yearlyByWeekPrice,
                isSelected = selectedPremiumItem == "voice-yearly-sku",
                isPremium = mainAdsVM.selectedPremiumItem() == "voice-yearly-sku"
            ) {
                Analytics.logger.logEvent("yearly_pricing_clicked")
                Analytics.logger.trackEvent("yearly_pricing_clicked")
                selectedPremiumItem = "voice-yearly-sku"
            }

            PricingItems(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.premium_screen_monthly_title),
                price = "$currency $monthlyPrice",
                secondPrice = monthlyFullPrice,
                bottomText = monthlyByWeekPrice,
                isSelected = selectedPremiumItem == "voice-monthly-sku",
                isPremium = mainAdsVM.selectedPremiumItem() == "voice-monthly-sku"
            ) {
                Analytics.logger.logEvent("monthly_pricing_clicked")
                Analytics.logger.trackEvent("monthly_pricing_clicked")
                selectedPremiumItem = "voice-monthly-sku"

            }
        }

        Spacer(Modifier.height(50.dp))

        // Background and clip come before clickable, so the ripple is clipped to the pill; the
        // horizontal padding comes after clickable, so the whole pill, padding included, takes
        // taps.
        Row(modifier = Modifier
            .fillMaxWidth(0.9f)
            .height(60.dp)
            .background(color = premiumScreenPrimary, shape = RoundedCornerShape(50.dp))
            .clip(RoundedCornerShape(50.dp))
            .clickable(onClick = {
                Analytics.logger.logEvent("subscribe_clicked")
                Analytics.logger.trackEvent("subscribe_clicked")
                 InAppPurchase.subscribe(context as Activity, selectedPremiumItem)
            })
            .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically)
        {
            Text(
                stringResource(id = R.string.premium_screen_subscribe_text),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontFamily = robotoMedium
            )
            Icon(
                painter = painterResource(id = R.drawable.arrow_forward),
                contentDescription = null,
                modifier = Modifier.offset { IntOffset(translationX.value.roundToInt(), 0) },
                tint = Color.White
            )
        }


        Spacer(Modifier.height(21.dp))


        Text(
            text = stringResource(id = R.string.premium_screen_cancel_bottom_text),
            textAlign = TextAlign.Center,
            color = premiumTextPlaceholder,
            fontSize = 11.sp,
            lineHeight = 11.sp,
            fontFamily = robotoRegular,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )

        Spacer(Modifier.height(7.dp))

        // IntrinsicSize.Min sets the row to its children's minimum intrinsic height, which gives
        // the VerticalDivider between the two links a bounded height to match the text.
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.clickable {
                    Analytics.logger.logEvent("term_of_use_clicked")
                    Analytics.logger.trackEvent("term_of_use_clicked")
                    // ACTION_VIEW hands the address to whatever app handles web links; if none
                    // exists, startActivity throws ActivityNotFoundException, which is caught to
                    // show a short toast instead of crashing.
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("https://policy.example/home"))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
                    }

                },
                text = stringResource(id = R.string.premium_screen_terms_of_use),
                textAlign = TextAlign.Center,
                color = premiumTextPlaceholder,
                fontSize = 11.sp,
                lineHeight = 11.sp,
                fontFamily = robotoRegular,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(Modifier.width(8.dp))
            VerticalDivider(
                thickness = 1.dp,
                color = premiumTextPlaceholder
            )
            Spacer(Modifier.width(8.dp))
            Text(
                modifier = Modifier.clickable {
                    // Uses the same launch-and-catch pattern as the terms link.
                    Analytics.logger.logEvent("premium_policy_clicked")
                    Analytics.logger.trackEvent("premium_policy_clicked")
                    val intent =
                        Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("https://policy.example/home"))
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context, "Unable to open", Toast.LENGTH_SHORT).show()
                    }
                },
                text = stringResource(id = R.string.premium_policy),
                textAlign = TextAlign.Center,
                color = premiumTextPlaceholder,
                fontSize = 11.sp,
                lineHeight = 11.sp,
                fontFamily = robotoRegular,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Draws one plan card as a drawable with text on top. isSelected and isPremium choose among four
 * drawables and set the text styles and spacing, and a tap anywhere on the card calls onClick.
 */
@Composable
fun PricingItems(
    modifier: Modifier = Modifier,
    title: String,
    price: String,
    secondPrice: String = "",
    bottomText: String,
    isSelected: Boolean,
    isPremium: Boolean,
    onClick: () -> Unit
) {
    // For example, selected and premium gives select_premium_item, while unselected and not
    // premium gives un_slected_premium_item.
    val image = if (isSelected) {
        if (isPremium) R.drawable.select_premium_item else R.drawable.select_premium_item_2
    } else {
        if (isPremium) R.drawable.premium_un_select_item else R.drawable.un_slected_premium_item
    }

    // The premium card centers its text column; the others top-align it and push it down with the
    // spacers below.
    val align = if (isPremium) Alignment.Center else Alignment.TopCenter

    // With indication set to null no ripple is drawn, so the drawable swap is the only visual sign
    // of a tap.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(interactionSource = interactionSource, indication = null) {
            onClick()
        }, contentAlignment = align) {
        Image(painter = painterResource(image), contentDescription = "subscription item")
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title's top offset adds up from these spacers: an unselected card with no second
            // price gets 15 + 10 = 25 dp, and a selected one gets 25 + 10 = 35 dp.
            if (!isPremium){
                Spacer(Modifier.height(if (!isSelected) 15.dp else 25.dp))
            }
            if (secondPrice == ""){
                Spacer(Modifier.height(10.dp))
            }
            Text(
                title,
                color = if (isSelected) premiumTextPrimary else premiumTextPlaceholder,
                fontSize = if (isSelected) 14.sp else 13.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontFamily = if (isSelected) robotoMedium else robotoRegular
            )
            // Marquee scrolls the one-line price when it is wider than the card, starting
            // immediately without focus and repeating with a 1 s pause; the 3 dp start padding
            // applies only when the card is selected.
            Text(
                price,
                modifier = Modifier
                    .padding(
                        start = if (isSelected) 3.dp else 0.dp,
                        end = 3.dp,
                    )
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        animationMode = MarqueeAnimationMode.Immediately,
                        repeatDelayMillis = 1000,
                        initialDelayMillis = 0,
                        velocity = 30.dp
                    ),
                color = if (isSelected) premiumScreenPrimary else premiumTextPrimary,
                fontSize = if (isSelected) 16.sp else 14.sp,
                textAlign = TextAlign.Center,
                fontFamily = robotoMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // Shows the full price struck through, in the muted placeholder color, with the same
            // marquee behaviour as the price above it.
            Text(
                secondPrice,
                modifier = Modifier
                    .padding(end = 3.dp)
                    .basicMarquee(
                        iterations = Int.MAX_VALUE,
                        animationMode = MarqueeAnimationMode.Immediately,
                        repeatDelayMillis = 1000,
                        initialDelayMillis = 0,
                        velocity = 30.dp
                    ),
                color = premiumTextPlaceholder,
                fontSize = 13.sp,
                textDecoration = TextDecoration.LineThrough,
                textAlign = TextAlign.Center,
                fontFamily = robotoRegular,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // Aligned to the Box rather than placed in the column, so it sits 10 dp above the card's
        // bottom edge whatever the column's height; it is white only on a selected card.
        Text(
            bottomText,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 5.dp, end = 5.dp, bottom = 10.dp),
            color = if (isSelected) Color.White else premiumTextPlaceholder,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
            fontFamily = robotoMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

    }
}
