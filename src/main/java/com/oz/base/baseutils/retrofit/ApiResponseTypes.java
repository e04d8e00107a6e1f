/*
 * Collects named subclasses that each fix the type argument of ListCallback or SingleCallback to
 * one model, giving a concrete class to name wherever a typed server response is expected. The
 * class name does not always show the base: a few names containing List extend SingleCallback. All
 * are inner classes, so creating one with new requires an enclosing ApiResponseTypes instance.
 */
package com.oz.base.baseutils.retrofit;

import com.oz.database.tables.CoinRecord;
import com.oz.database.tables.PurchaseRecord;
import com.oz.database.tables.UserProfile;
import com.oz.subscription.SubscriptionItem;

public class ApiResponseTypes {

    public class ItemListResult extends ListCallback<com.oz.database.tables.ItemRecord> {
    }


    public class OnlineQuizResult extends SingleCallback<com.oz.onlinequiz.OnlineQuiz> {
    }

    /**
     * Plain String and Boolean payloads use the same SingleCallback pattern as the model types.
     */
    public class StringResult extends SingleCallback<String> {
    }

    public class BooleanResult extends SingleCallback<Boolean> {
    }

    public class CourseSelectionListResult extends ListCallback<com.oz.courseselection.Course> {
    }

    public class CollegeListResult extends ListCallback<com.oz.collegelist.College> {
    }



    public class OldQuestionListResult extends ListCallback<com.oz.oldquestion.OldQuestion> {
    }

    /**
     * SubscriptionItem is used in both a single and a list form, so the pair shares one model.
     */
    public class SubscriptionResult extends SingleCallback<SubscriptionItem> {
    }
    public class SubscriptionListResult extends ListCallback<SubscriptionItem> {
    }

    public class GradeResult extends SingleCallback<com.oz.model.Grade> {
    }

    public class DiscussionListListResult extends ListCallback<com.oz.discussion.discussionlist.Discussion> {
    }

    public class AnswerResult extends SingleCallback<com.oz.model.Answer> {
    }

    public class AnswerDetailResult extends SingleCallback<com.oz.model.AnswerDetail> {
    }

    /**
     * Extends SingleCallback, not ListCallback, typed to the AnswerList model.
     */
    public class AnswerListResult extends SingleCallback<com.oz.model.AnswerList> {
    }
    public class DailyQuizResult extends SingleCallback<com.oz.dailyquiz.DailyQuiz> {
    }

    public class LeaderboardResult extends SingleCallback<com.oz.onlinequiz.leaderboard.Leaderboard> {
    }


    /**
     * SingleCallback of one Discussion; DiscussionListListResult above is the ListCallback form of
     * the same model.
     */
    public class DiscussionListResult extends SingleCallback<com.oz.discussion.discussionlist.Discussion> {
    }

    public class DiscussionResult extends SingleCallback<com.oz.discussion.DiscussionDetail> {
    }

    public class HomeResult extends SingleCallback<com.oz.model.HomeData> {
    }

    public class ItemResult extends SingleCallback<com.oz.model.Item> {
    }

    public class NotificationListResult extends ListCallback<com.oz.notification.NotificationItem> {
    }

    public class TakeTestResult extends SingleCallback<com.oz.taketest.model.TakeTest> {
    }

    public class ChapterListResult extends ListCallback<com.oz.database.tables.Chapter> {
    }

    public class TableSingleResult extends SingleCallback<com.oz.database.tables.TableRecord> {
    }
    /**
     * Typed to UserProfile, while TableResult below uses CoinRecord and TableListResult uses
     * PurchaseRecord.
     */
    public class TableDetailResult extends SingleCallback<UserProfile> {
    }
    public class TableResult extends SingleCallback<CoinRecord> {
    }

    public class TableListResult extends ListCallback<PurchaseRecord> {
    }
    public class PurchaseListResult extends ListCallback<com.oz.mypurchase.Purchase> {
    }
    public class UtilsListResult extends ListCallback<com.oz.utils.model.UtilityItem> {
    }
    public class HistoryListResult extends ListCallback<com.oz.database.tables.HistoryRecord> {
    }

    public class CommunicationListResult extends ListCallback<com.oz.communication.CommunicationItem> {
    }
    /**
     * CommunicationItem also has both a ListCallback and a SingleCallback variant.
     */
    public class CommunicationResult extends SingleCallback<com.oz.communication.CommunicationItem> {
    }

    public class AccountListResult extends ListCallback<com.oz.model.Account> {
    }
}
