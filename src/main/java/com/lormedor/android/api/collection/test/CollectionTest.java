/*
 * Seeds a collection with fixed card IDs for testing. Each helper walks one array and, for every
 * ID, hands a separate task to CSHApplication.runInBackground that calls Collection.add with grade
 * "raw" and count 1. The helpers only schedule these tasks and never wait on them, so they return
 * no result, and a failed add shows up only in the log, tagged with its card ID. Because every add
 * first clears the cached collection in AsyncNetworkBatch, running a helper leaves that cache
 * empty until the next page-0 read. No order between the per-card requests is enforced here.
 */
package com.lormedor.android.api.collection.test;

import com.lormedor.android.api.collection.Collection;
import com.lormedor.android.core.CSHApplication;
import com.lormedor.android.tools.Logger;

/**
 * Holds three fixed ID lists and one seeding method per list. Every member is static, so no
 * instance is ever needed.
 */
public class CollectionTest {
    /**
     * Shared by the background tasks and the scheduling catch blocks to record failures.
     */
    private static final Logger LOGGER = new Logger();
    /**
     * 56 card IDs, sent by addDanCards. Each entry is passed unchanged as card_id to
     * Collection.add, so it must be an ID the server accepts.
     */
    public static String[] dan_cards =
            {"cfe0eecd-6212-41d4-a2c1-487406b5cf7d",
                    "9e16faf0-b6cd-4079-ac5f-23b4601bb64e",
                    "10fa8d9d-961e-45e4-9526-c8fae40d0d44",
                    "e8dee979-f54a-4570-99f6-3893b1e74d11",
                    "ec32bacd-25b3-4816-a183-7e512c2ce66a",
                    "916baf59-2112-4fc3-a02c-6bf64a760cfb",
                    "6fed14a1-8f44-4ee2-816a-50d73bc86cb2",
                    "4c2b27ce-8dfd-4b5b-8ca6-dca6c75ab643",
                    "c64eb5a9-855d-4232-a2b3-5689db88162f",
                    "bf93f5a5-6f84-4ad9-a975-e32a0f978c32",
                    "95045c18-b1fb-4771-86ad-81745f9d7d6d",
                    "df7d78ff-0e7c-4ec2-857c-a4df20a80fca",
                    "6f9b4adf-5092-435c-850a-54239c54c66a",
                    "c34ce090-b799-4fce-b3c8-5c2f555db6b5",
                    "710b4a0c-4bf1-40a3-94c9-3b97be208f30",
                    "2e8d22a8-c0ab-40ee-90d1-4d5bfff1d481",
                    "aa1432b9-6203-40c2-b5e5-e3305651ba38",
                    "33960294-0664-4420-bdfb-05de64cb0cb9",
                    "0fc4f811-436c-439f-b044-2fcc8bc69410",
                    "10dc19fb-01ce-403d-893e-fe5ccfd1665d",
                    "21dfd5a6-ef24-4807-8abc-cf7567acb3aa",
                    "75c6c1e4-c315-4415-b42b-f64420bf97cc",
                    "ecf68df8-5470-48d3-a2b8-13369f3ff09c",
                    "27236b58-9554-46fd-be9b-ba16dd76d3ce",
                    "77335744-f8d0-4561-adfe-260af3d82389",
                    "c5f56957-ba51-413c-95e8-c1500b6b89ce",
                    "716a610d-8dc2-461f-8f81-d6936e2fa503",
                    "1826480f-36b5-4c7b-aa2a-2364cd12189c",
                    "8c6cac3a-1621-4a52-aa35-6fe6dc225627",
                    "6221e518-4e5d-4df2-9741-061880d11af9",
                    "0f474c37-f93e-4e7c-aaa1-342d99d1eb0d",
                    "794e74cf-f90a-4c39-988d-c6bd3f17d444",
                    "007fc464-8204-4960-aef5-740b8681f52b",
                    "0a8ab1c9-dfba-4b7b-8c47-e6c2e28833b0",
                    "25a26e93-b0c0-4fc5-ba5a-d308c394f4bd",
                    "5d86e051-6dbd-4f1a-9e9e-d4de974db171",
                    "5d0fb6d3-84f5-44de-9f5a-aba3452750f3",
                    "0f28f483-5fdc-42f5-817f-a5efe05442d4",
                    "99bca6f9-bd64-4ce3-abbb-942b7a9ca57d",
                    "914d9bd5-82b6-4438-94e7-ef678223b6f6",
                    "4f7ab69a-2812-4c9f-9a8b-bfc8559168f3",
                    "a2f3ef57-da7f-43b1-b09f-0f0ba7cde470",
                    "764e047e-7ffa-4e45-8836-b79b74b7c4c8",
                    "fdc7dfa9-a215-4725-8eb2-c548018a8d12",
                    "1262b1a5-8f5a-47f7-b73f-6df42bd34b18",
                    "a96937f2-9810-4c57-bb0e-723baca36786",
                    "0e064c65-56d8-47d6-a8eb-a2bd38ad1f06",
                    "fcbd9954-8867-4cfe-b72e-2116ce76f4f2",
                    "09424a38-d1c2-4f7b-bf99-f4650fee2443",
                    "5a9c34b8-0a61-4682-bc09-15d93fb96107",
                    "0dc2952e-f6ad-44a8-be9a-82740f106d11",
                    "438b8a93-8e0e-4a36-9dd0-c6429af86bc7",
                    "1b17b133-0a8c-44b4-bb1d-3cb36a85b0c2",
                    "42cc65df-e6ab-4181-9892-1617bbb562a5",
                    "f82f98ed-7976-41e1-a1c2-95e55738f984",
                    "0e2a8ec6-db76-4990-8568-962686fc25d8"
            };

    /**
     * 50 card IDs, sent by addDanSecondSet. The trailing comma after the last entry is legal in a
     * Java array initializer and adds no element.
     */
    public static String[] dan_cards_set2 =
            {"b10242ac-cf13-4f98-be16-1a3979f3519b",
                    "39f77ee3-94a7-4579-90af-56503ac29b52",
                    "38fb8bdd-9977-4d01-bfcc-803ec7b5af7e",
                    "03f009ad-ee81-4df8-830c-20fe5980f42a",
                    "f26917ac-b41d-41f2-876b-1d1508c33423",
                    "4bfd455c-4a4d-43ac-98dc-2d05b70d9d1f",
                    "eb7c70e1-1169-4a1d-94f1-961d86ef22fe",
                    "e7523e18-7a95-46cd-b959-1699caabd367",
                    "52a66f55-68ba-4599-9ee3-bbd7c2289e05",
                    "1813e447-9f3b-4a78-bd2b-a5cbc7a17a26",
                    "8d26ace7-4e93-4f47-bc3d-f1d4aade6ad8",
                    "618b4440-1654-40e6-ab82-8f41cb710eb1",
                    "df972f8c-4aba-4b9c-af33-b606ef810b3a",
                    "da866c98-0e7e-46db-9a94-8583ffe7d6ad",
                    "91f80066-61c2-47ef-99d2-c8f0b45bbe22",
                    "a3c9625a-cac1-4310-b85b-74746b4f556b",
                    "2eed8541-b9b8-40da-8de7-07fb68cc57bd",
                    "1a681712-9459-4688-9673-cf1667a9900d",
                    "a40c0e12-9ce2-4234-838a-39f42844f6a9",
                    "b5208ae5-92b1-42cb-aa1b-68500d17f2fd",
                    "05d90cde-17f9-4ca4-b8e7-0078b40023e3",
                    "245fd0eb-9758-4a1a-b3d6-48a6635933b6",
                    "250190d9-7933-4d80-8999-611c6b817922",
                    "70ea9cd6-fef2-45e7-ae67-7503354910bc",
                    "9dab7f54-5a4e-4729-9648-c3b84bc9ff77",
                    "294be269-0e10-49c4-9eb8-bb7e72ebb5d3",
                    "a5fb9c12-4d30-479e-ae7a-ca4603d86049",
                    "8ffc3ea1-0400-43d5-95f5-d64ac9086880",
                    "614bdc1a-1d51-47aa-a643-24d233b545e2",
                    "ca99e1e7-6ad0-43f3-8704-a776431b2fbe",
                    "fee5da78-2285-4470-89b0-29ee7f551447",
                    "9622e39e-f421-426a-a7dc-a30c11338e02",
                    "5f127ac7-9363-4fbb-99d2-c8b42ed7094b",
                    "e5b7f5af-4330-471d-846d-cc7c8ebbc083",
                    "d9f398a4-9003-4fa1-8801-494e37c58662",
                    "4184dd25-fc62-4acc-8a83-1eede809e14f",
                    "71207e87-6de8-4161-acd2-0ba770c63f7c",
                    "1680fd58-8102-4ffb-8f87-daf04fafb509",
                    "977479f1-de5b-48c5-8ebd-4b47e0a72542",
                    "c284b108-142d-4170-81c1-115652cdb04a",
                    "a40c0e12-9ce2-4234-838a-39f42844f6a9",
                    "549ac80c-a93e-4d9b-93b6-a40221baab14",
                    "d5ce4fc6-ed43-4fc7-b160-aeed8c808fb8",
                    "576bb447-1d3e-47cf-afd2-c1c4a4c67c40",
                    "070f0c85-8a7f-4831-a06b-d1de49c6e984",
                    "8bb61200-696d-4151-a4de-a0d04a035fa0",
                    "08df0bab-ff26-4812-868d-59a0ae7cd68f",
                    "33800045-56bc-4ef7-bba5-cec5e361ce72",
                    "db773f99-6f07-4313-8f27-3afaa038e585",
                    "8683d28e-97ae-4352-8188-f95d4fb8fc15",
            };

    /**
     * 59 card IDs, the count the name add59Cards refers to. Growing or shrinking this array
     * changes how many add requests that method sends, but the method name stays the same.
     */
    public static String[] node_test_cards =
            {"58594605-8e1b-4bdf-ad59-79ade77617ea",
                    "2206ae15-d0fc-4b2f-a519-cb59b8917d4c",
                    "11cf142a-ac9f-4ebc-b289-1c93db3ad2bc",
                    "ff4e55e4-abe3-4003-ab66-16b6b90736a8",
                    "40e2587d-28ec-4518-a5c1-c4d79d3e975f",
                    "967fbb10-bf48-4e9e-8a8a-ceb556868dda",
                    "a29a3d56-63d8-4fc4-9169-24f82a17235e",
                    "0be04175-dcbc-43c2-a03a-24709d880a52",
                    "eb6db4bc-d6c6-4e02-850f-15e8f1c4c268",
                    "47a3ad89-a21b-495a-bf33-89ac4feb1573",
                    "a02f4561-5e21-4702-9b66-e49e3ec4492a",
                    "9b39d7bd-9cb7-41dd-bb69-db8cc65a9b46",
                    "d4b07500-256e-45aa-a24f-53eb8018f079",
                    "58059b6c-cdb8-4bd0-83b5-1d086adae978",
                    "4d32af63-d06e-406d-85ac-00b3e9491be5",
                    "1fe16a10-7f05-4b75-b785-c6a5b17bc575",
                    "f2f1aa5b-7310-4503-b87e-573b6978719a",
                    "cd6921dc-8659-410f-b8d8-1542e6d61b6a",
                    "f5617191-8010-4e6f-96ff-f8e7f0b42713",
                    "6ea904b7-5ed7-4dbb-8302-b59ad2b3a400",
                    "a37df0f8-be1b-47a2-a2ba-f40714036cda",
                    "ba52bc6b-a0da-4e02-820d-6eeaede39bfe",
                    "585e5cab-9475-4a6f-bae0-78836269d949",
                    "916545b9-8940-4168-aac2-e03b442de656",
                    "23cb4373-612e-415a-be55-dee5a92d1bab",
                    "1ffc6fb9-6a56-4317-874c-7cc2681545fc",
                    "bdc71abc-8ad5-497f-88a2-a79c37176231",
                    "89e7f99e-34be-467c-b5c7-3f82f383d2d9",
                    "00843a91-6cbc-4823-aeeb-f99b67f5cf4c",
                    "604afff0-e5fc-488e-9759-7e30e874f9a3",
                    "61e5b498-0ed8-4b3c-b8ff-b3944f3ad901",
                    "a6cc798e-0adf-43e9-b01a-19dd31552862",
                    "71f958ce-1310-4bca-99a5-0e649c50710f",
                    "3f2ae318-52a1-41fd-9f84-489aa12758a6",
                    "c7e8b92d-c1b3-403a-8bad-64c61bd71fe2",
                    "dd9e880a-9246-4c71-bef2-d7ef67c6c3ac",
                    "1cf61013-3073-4e09-8433-f2c9cd8486b0",
                    "b69ad7c9-6a02-4284-a618-63099f6df7fc",
                    "a853558f-98ea-47fe-b4f9-42bfa94d7719",
                    "18afaf76-b5e5-4300-9c22-0935596b5446",
                    "afe693dc-d1ee-49d5-a2b7-e95304f0a6d8",
                    "8082dec1-babc-486d-a3cf-fcb3993c975f",
                    "ea8de8e2-9629-4fea-840f-edc573ca6bbb",
                    "b8d75a93-d00e-4264-b7c0-1f7c177d0610",
                    "ad992856-3d46-4cb3-a1c4-9dc495862ba0",
                    "e36761e6-1f4f-42c4-a95e-1641e514116d",
                    "e6443a1d-9bfb-4ef6-853a-8631fde67137",
                    "14ec2053-0ce6-4c34-bb22-a22c33fdef93",
                    "d4b60fe6-6762-403a-bc0c-dc718170c03d",
                    "9a621d5d-cbe3-43b4-8a54-92a605920cec",
                    "80a2dd5c-9124-4123-b084-b1090ac6f171",
                    "266d7b32-d38f-4f90-9acd-f02bf320e3ef",
                    "eab8eb66-f854-4d07-9bb3-1867f2e5934c",
                    "39bc5406-f1fd-40be-a2da-2a87945be3c2",
                    "30c95d49-c790-4aca-944c-96c87c7725fd",
                    "42ad0e09-42c1-4a0d-a456-10d220435c37",
                    "1c76acfa-5129-4e11-9297-ea11349c5744",
                    "50b52080-3dea-4514-b59f-e561e38fa646",
                    "68ba1fef-b184-46c5-a24b-326e52545972"
            };
    /**
     * Schedules one background add per entry in node_test_cards, 59 in all. Calling it twice sends
     * every add again, because the shown code never checks which cards are already in the
     * collection.
     */
    public static void add59Cards() {

        // card is declared final so the anonymous Runnable can capture it. Each iteration binds a
        // fresh variable, so every task keeps its own ID and not the last one in the loop.
        for(final String card : node_test_cards) {
            try {
                // Each card gets its own task, so one failing add cannot stop the rest of the
                // list.
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Collection.add clears the cached collection and then sends a
                            // one-card POST. send hands back a response, so the whole add finishes
                            // inside this task.
                            Collection.add(card, "raw", 1);
                        } catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            // The card ID is logged on its own after the message, so a failed add
                            // can be matched to the entry that caused it.
                            LOGGER.e(card);
                            // Also prints the full stack trace to standard error, beyond what the
                            // logger records.
                            e.printStackTrace();
                        }
                    }});
            } catch (Exception e) {
                // This outer catch only sees errors thrown while handing the task over, not errors
                // from the add itself. It logs the message without the card ID and moves on to the
                // next entry.
                LOGGER.e(e.getMessage());
            }
        }

    }

    /**
     * Same scheduling pattern over dan_cards, giving 56 tasks, each adding one "raw" copy of its
     * card.
     */
    public static void addDanCards() {

        for(final String card : dan_cards) {
            try {
                // Scheduling is per card here as well, so the method returns while the adds may
                // still be pending.
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The grade is passed as the lowercase literal "raw", not taken from
                            // Collection.grade.
                            Collection.add(card, "raw", 1);
                        } catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            LOGGER.e(card);
                            e.printStackTrace();
                        }
                    }});
            } catch (Exception e) {
                // A scheduling failure skips only the current card; the loop carries on with the
                // next ID.
                LOGGER.e(e.getMessage());
            }
        }

    }

    /**
     * Same scheduling pattern over dan_cards_set2, giving 50 tasks of one "raw" copy each.
     */
    public static void addDanSecondSet() {

        for(final String card : dan_cards_set2) {
            try {
                // As in the other helpers, every ID becomes its own background task with its own
                // error handling.
                CSHApplication.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each add here also clears the shared cached collection, so the cache
                            // is cleared once per entry of this array.
                            Collection.add(card, "raw", 1);
                        } catch (Exception e) {
                            LOGGER.e(e.getMessage());
                            // Logging the card ID alongside the message makes a failed entry in
                            // this array easy to find.
                            LOGGER.e(card);
                            e.printStackTrace();
                        }
                    }});
            } catch (Exception e) {
                // Only the message is logged here, because scheduling failures carry no
                // card-specific details from the task.
                LOGGER.e(e.getMessage());
            }
        }

    }
}
