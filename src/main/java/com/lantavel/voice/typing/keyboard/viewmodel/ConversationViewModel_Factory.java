/*
 * Supplies ConversationViewModel objects to Dagger by reading a MessageDao from its provider and
 * handing it to the view model's constructor.
 */
package com.lantavel.voice.typing.keyboard.viewmodel;

import com.lantavel.voice.typing.keyboard.interfaces.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
   private final Provider<MessageDao> messageDaoProvider;

   public ConversationViewModel_Factory(Provider<MessageDao> messageDaoProvider) {
      this.messageDaoProvider = messageDaoProvider;
   }

   public static ConversationViewModel_Factory create(Provider<MessageDao> messageDaoProvider) {
      return new ConversationViewModel_Factory(messageDaoProvider);
   }

   @Override
   public ConversationViewModel get() {
      // Creates a new view model on every call; the DAO provider is asked each time and nothing is
      // cached here.
      return newInstance((MessageDao)this.messageDaoProvider.get());
   }

   public static ConversationViewModel newInstance(MessageDao messageDao) {
      return new ConversationViewModel(messageDao);
   }
}
