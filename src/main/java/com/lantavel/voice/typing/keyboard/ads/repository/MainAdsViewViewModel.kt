/*
 * Gives the UI its ad items, layout, color and variation settings, and consent and subscription
 * flags by forwarding each call to a ComposeAdsRepository. The view model has no field except that
 * repository. Every value it returns is whatever the repository gives at the moment of the call,
 * and the setters write straight through to it. Native, preloaded native, interstitial and banner
 * items come back as distinct types, while variations, layouts and icons are Long values and
 * colors are String values. As a ViewModel, it keeps the repository reference for its own
 * lifetime, across configuration changes, and nothing here caches a result.
 */
package com.lantavel.voice.typing.keyboard.ads.repository

import androidx.lifecycle.ViewModel
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeBannerAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeInterstitialAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ComposeNativeAdItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.ImageItem
import com.lantavel.voice.typing.keyboard.ads.dataclasses.PreLoadNativeAdItem

/**
 * The repository has no default value, so getting this view model through ViewModelProvider needs
 * a factory or injection that supplies it, because the default no-argument factory cannot build
 * this class.
 */
class MainAdsViewViewModel constructor(

    private val dataRepository:ComposeAdsRepository

) : ViewModel() {
    /**
     * Expression body, so the return type is inferred from the repository's isUserSubscribed, and
     * updateSubscriptionStatus is the matching writer.
     */
    fun isUserSubscribed() = dataRepository.isUserSubscribed()


    /**
     * Each native-item getter returns the ComposeNativeAdItem that the repository hands back on
     * this call. Nothing is cached at this layer, so every call reaches the repository again.
     */
    fun addLanguageAdItem(): ComposeNativeAdItem {
       return dataRepository.addLanguageAdItem()
    }

    fun allLanguageAdItem(): ComposeNativeAdItem {
        return dataRepository.allLanguageAdItem()
    }

    /**
     * The Boolean flags in this class are passed through unchanged, with no default applied here
     * if the repository has not fetched anything yet.
     */
    fun alwaysShowOnBoardingLanguageScreen(): Boolean {
        return dataRepository.alwaysShowOnBoardingLanguageScreen()
    }
    /**
     * Returns PreLoadNativeAdItem instead of ComposeNativeAdItem, like enableScreenAdItem and
     * onBoardingAdItem, so callers must handle it as a separate type.
     */
    fun appLanguageAdItem(): PreLoadNativeAdItem {
        return dataRepository.appLanguageAdItem()
    }



    /**
     * Reads a repository property instead of calling a method, and the type is inferred from that
     * property. Each call reads its current value, and splashInterstitialAdmob works the same way.
     */
    fun appOpenInterstitialAdmob() = dataRepository.appOpenInterstitialAdmob



    fun backgroundAdItem(): ComposeNativeAdItem {
       return dataRepository.backgroundAdItem()
    }
    /**
     * Colors come back as raw String values. There is no parsing or validation here, so a
     * malformed color string reaches the caller as it is.
     */
    fun backgroundColor(): String {
     return dataRepository.backgroundColor()
    }
    /**
     * The only nullable getter here: a null list is passed on unchanged, so callers must handle
     * null as well as an empty list.
     */
    fun backgroundImages(): List<ImageItem>? {
       return dataRepository.backgroundImages()
    }

    /**
     * The only getter that returns a banner item type.
     */
    fun bannerAdItem(): ComposeBannerAdItem {
        return dataRepository.bannerAdItem()
    }
    fun cameraTranslatorAdItem(): ComposeNativeAdItem {
       return dataRepository.cameraTranslatorAdItem()
    }

    /**
     * Each interstitial getter returns the repository's ComposeInterstitialAdItem for that screen
     * or transition, with no frequency or click counting done in this class.
     */
    fun cameraTranslatorInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.cameraTranslatorInterstitialAdItem()
    }
    /**
     * Reads the value that setCanRequestAds writes through, so a read after a set shows whatever
     * the repository kept.
     */
    fun canRequestAds(): Boolean {
        return dataRepository.canRequestAds()
    }
    fun conversationAdItem(): ComposeNativeAdItem {
       return dataRepository.conversationAdItem()
    }

    fun conversationInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.conversationInterstitialAdItem()
    }

    fun createBackgroundAdItem(): ComposeNativeAdItem {
       return dataRepository.createBackgroundAdItem()
    }
    /**
     * The variation, layout and icon values are Long values with no range check here. An
     * unexpected number, such as zero or a negative value, reaches the caller unchanged.
     */
    fun createButtonVariation(): Long {
        return dataRepository.createButtonVariation()
    }
    fun createKeyboardAdItem(): ComposeNativeAdItem {
       return dataRepository.createKeyboardAdItem()
    }


    fun createKeysAdItem(): ComposeNativeAdItem {
       return dataRepository.createKeysAdItem()
    }

    fun createScreenTabVariation(): Long {
      return dataRepository.createScreenTabVariation()
    }

    fun createSoundAdItem(): ComposeNativeAdItem {
       return dataRepository.createSoundAdItem()
    }

    fun createTopBarAdItem(): ComposeNativeAdItem {
        return dataRepository.createTopBarAdItem()
    }

    fun customAdItem(): ComposeNativeAdItem {
       return dataRepository.customAdItem()
    }
    fun dictionaryAdItem(): ComposeNativeAdItem {
        return dataRepository.dictionaryAdItem()
    }

    fun dictionaryInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.dictionaryInterstitialAdItem()
    }
    fun dictionaryLayout(): Long {
        return dataRepository.dictionaryLayout()
    }
    fun dictionaryMicColor(): String {
        return dataRepository.dictionaryMicColor()
    }
    fun dictionarySearchColor(): String {
        return dataRepository.dictionarySearchColor()
    }
    fun enableButtonColor(): String {
        return dataRepository.enableButtonColor()
    }
    fun enableScreenAdItem(): PreLoadNativeAdItem {
        return dataRepository.enableScreenAdItem()
    }
    fun enableScreenInAppAdItem(): ComposeNativeAdItem {
        return dataRepository.enableScreenInAppAdItem()
    }
    /**
     * Block body with no declared type, so the result is Unit. The return statement compiles
     * because fetchRemoteValues also yields Unit, so callers get no values from this call; it only
     * triggers the repository's fetch.
     */
    fun getRemoteValues(){
        return dataRepository.fetchRemoteValues()
    }


    fun homeKeyboardScreenTabVariation(): Long {
      return dataRepository.homeKeyboardScreenTabVariation()
    }

    fun inAppEnableButtonHorizontalAnim(): Boolean {
      return dataRepository.inAppEnableButtonHorizontalAnim()
    }
    fun inAppLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.inAppLanguageInterstitialAdItem()
    }
    /**
     * Reads back the flag that setGDPRScreenShown writes into the repository.
     */
    fun isGDPRScreenShown (): Boolean {
        return dataRepository.isGDPRScreenShown()
    }

    fun keySoundAdItem(): ComposeNativeAdItem {
        return dataRepository.keySoundAdItem()
    }
    fun keyStyleAdItem(): ComposeNativeAdItem {
      return dataRepository.keyStyleAdItem()
    }

    fun keyStyleInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.keyStyleInterstitialAdItem()
    }
    fun keyboardAddLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.keyboardAddLanguageInterstitialAdItem()
    }

    fun keyboardAllLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.keyboardAllLanguageInterstitialAdItem()
    }

    fun keyboardBackgroundInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.keyboardBackgroundInterstitialAdItem()
    }

    fun keyboardCreateInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.keyboardCreateInterstitialAdItem()
    }
    fun keyboardEnableScreenSkipButton(): Boolean {
        return dataRepository.keyboardEnableScreenSkipButton()
    }
    fun keyboardMainInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.keyboardMainInterstitialAdItem()
    }

    fun keyboardSoundInterstitialAdItem(): ComposeInterstitialAdItem {
    return dataRepository.keyboardSoundInterstitialAdItem()
    }

    fun keyboardThemeInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.keyboardThemeInterstitialAdItem()
    }

    fun landingCreateInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.landingCreateInterstitialAdItem()
    }
    fun landingHomeInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.landingHomeInterstitialAdItem()
    }
    fun languageScreenLargeButton(): Boolean {
        return dataRepository.languageScreenLargeButton()
    }

    fun localeLanguageAdItem(): ComposeNativeAdItem {
       return  dataRepository.localeLanguageAdItem()
    }

    fun mainKeyboardAdItem(): ComposeNativeAdItem {
        return dataRepository.mainKeyboardAdItem()
    }

    fun mainSettingAdItem(): ComposeNativeAdItem {
       return dataRepository.mainSettingAdItem()
    }
    /**
     * The mainTo getters each return a separate interstitial item, so every transition out of the
     * main screen can be configured on its own in the repository.
     */
    fun mainToBackgroundsInterstitialAdItem(): ComposeInterstitialAdItem {
      return dataRepository.mainToBackgroundsInterstitialAdItem()
    }

    fun mainToCameraInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.mainToCameraInterstitialAdItem()
    }

    fun mainToConversationInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.mainToConversationInterstitialAdItem()
    }
    fun mainToCreateInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.mainToCreateInterstitialAdItem()
    }

    fun mainToDictionaryInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.mainToDictionaryInterstitialAdItem()
    }
    fun mainToKeyStyleInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.mainToKeyStyleInterstitialAdItem()
    }
    fun mainToKeyboardLangInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.mainToKeyboardLangInterstitialAdItem()
    }

    fun mainToSoundInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.mainToSoundInterstitialAdItem()
    }

    fun mainToThemeInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.mainToThemeInterstitialAdItem()
    }
    fun mainTranslatorAdItem(): ComposeNativeAdItem {
        return dataRepository.mainTranslatorAdItem()
    }

    /**
     * Both of these are expression bodies, so their return types come from the repository and are
     * not fixed by this class.
     */
    fun nativeAdBgColor()= dataRepository.nativeAdBgColor()
    fun onAdImpressionAdNull()= dataRepository.onAdImpressionAdNull()
    fun onBoardingAdItem(): PreLoadNativeAdItem {
      return dataRepository.onBoardingAdItem()
    }
    fun onEnableSkipInAppInterstitialAdItem(): ComposeInterstitialAdItem {
      return dataRepository.onEnableSkipInAppInterstitialAdItem()
    }
    fun onEnableSkipInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.onEnableSkipInterstitialAdItem()
    }

    /**
     * Next and skip on the onboarding information screen use separate interstitial items, so they
     * do not share one.
     */
    fun onboardingInformationNextInterstitialAdItem(): ComposeInterstitialAdItem {
      return dataRepository.onboardingInformationNextInterstitialAdItem()
    }
    fun onboardingInformationSkipInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.onboardingInformationSkipInterstitialAdItem()
    }
    fun onboardingInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.onboardingInterstitialAdItem()
    }
    fun openApplicationFromKeyboard(): Boolean {
       return dataRepository.openApplicationFromKeyboard()
    }

    fun premiumThemeKeyboard(): String {
        return  dataRepository.premiumThemeKeyboard()
    }



    /**
     * A non-null list of Long values, so unlike backgroundImages there is no null case here,
     * though it may still be empty.
     */
    fun premiumThemesList(): List<Long> {
      return dataRepository.premiumThemesList()
    }


    fun previewThemeVariation(): Long {
       return dataRepository.previewThemeVariation()
    }

    fun selectedPremiumItem(): String {
        return dataRepository.selectedPremiumItem()
    }

    // update values
    fun setCanRequestAds(canRequestAds: Boolean) {
        dataRepository.setCanRequestAds(canRequestAds)
    }

    /**
     * Writes through to the repository, and isGDPRScreenShown is the reader. This class keeps no
     * copy of the value.
     */
    fun setGDPRScreenShown(gdprScreenShown: Boolean) {
        dataRepository.setGDPRScreenShown(gdprScreenShown)
    }

    /**
     * Despite the set prefix, this takes no argument and only reads from the repository, like
     * setThemeInterstitialAdItem and setThemeVariation.
     */
    fun setThemeAdItem(): ComposeNativeAdItem {
       return dataRepository.setThemeAdItem()
    }
    fun setThemeInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.setThemeInterstitialAdItem()
    }

    fun setThemeVariation(): Long {
       return dataRepository.setThemeVariation()
    }
    /**
     * The onboarding and landing show flags are read on each call, so a caller that checks them
     * before the repository has its values gets whatever the repository holds at that moment.
     */
    fun showEnableScreenWithBoarding(): Boolean {
        return dataRepository.showEnableScreenWithBoarding()
    }

    fun showInAppEnableBottomSheet(): Boolean {
        return dataRepository.showInAppEnableBottomSheet()
    }

    fun showLandingScreen(): Boolean {
        return dataRepository. showLandingScreen()
    }

    fun showOnBoardingInstructionScreen(): Boolean {
       return dataRepository.showOnBoardingInstructionScreen()
    }

    fun showOnBoardingLanguageScreen(): Boolean {
        return dataRepository.showOnBoardingLanguageScreen()
    }

    /**
     * The only method that assigns a repository property directly. It resets isIdsFetch to false,
     * so any repository code that checks that flag sees false until something sets it again.
     */
    fun splashInit(){
        dataRepository.isIdsFetch=false
    }

    /**
     * A property read like appOpenInterstitialAdmob; the parentheses only wrap the expression and
     * do not change the value.
     */
    fun splashInterstitialAdmob() = (dataRepository.splashInterstitialAdmob)

    fun textTranslateButtonColor(): String {
        return dataRepository.textTranslateButtonColor()
    }
    fun textTranslateLayout(): Long {
        return dataRepository.textTranslateLayout()
    }
    fun textTranslateMicColor(): String {
        return dataRepository.textTranslateMicColor()
    }
    fun textTranslatorAdItem(): ComposeNativeAdItem {
        return dataRepository.textTranslatorAdItem()
    }
    fun textTranslatorInterstitialAdItem(): ComposeInterstitialAdItem {
        return dataRepository.textTranslatorInterstitialAdItem()
    }

    fun themeAdItem(): ComposeNativeAdItem {
        return dataRepository.themeAdItem()
    }


    /**
     * A Long click threshold passed on as it is. Any comparison against it happens in the caller,
     * so zero or negative values are not filtered here.
     */
    fun totalClicksToShowInterstitial(): Long {
      return dataRepository.totalClicksToShowInterstitial()
    }
    /**
     * The translator icon values are Long selectors passed through unchanged for the camera,
     * conversation and dictionary entries.
     */
    fun translatorCameraIcon(): Long {
       return dataRepository.translatorCameraIcon()
    }
    fun translatorConversationIcon(): Long {
        return dataRepository.translatorConversationIcon()
    }
    fun translatorDictionaryIcon(): Long {
        return dataRepository.translatorDictionaryIcon()
    }
    /**
     * The translator language screen has both a native item and an interstitial item, fetched
     * independently.
     */
    fun translatorLanguageAdItem(): ComposeNativeAdItem {
       return dataRepository.translatorLanguageAdItem()
    }

    fun translatorLanguageInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.translatorLanguageInterstitialAdItem()
    }

    fun translatorMainInterstitialAdItem(): ComposeInterstitialAdItem {
       return dataRepository.translatorMainInterstitialAdItem()
    }

    /**
     * Writes the new status through and returns Unit. isUserSubscribed reads the repository's
     * answer afterwards.
     */
    fun updateSubscriptionStatus(status:Boolean){
       return dataRepository.updateSubscriptionStatus(status)
    }

}
